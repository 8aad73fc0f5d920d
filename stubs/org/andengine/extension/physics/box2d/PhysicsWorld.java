/* Stand-in for AndEngine's Box2D extension PhysicsWorld (stubs/): an update handler with nothing to simulate; no Box2D world is made. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {

	private final Vector2 mGravity;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		mGravity = pGravity;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}
}
