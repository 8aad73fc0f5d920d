/* Stand-in for AndEngine's Box2D extension FixedStepPhysicsWorld (stubs/): nothing to simulate. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {

	private final int mStepsPerSecond;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mStepsPerSecond = pStepsPerSecond;
	}
}
