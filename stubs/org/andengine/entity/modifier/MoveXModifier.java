/* Stand-in for AndEngine's MoveXModifier (stubs/): kept, not run. */
package org.andengine.entity.modifier;

public class MoveXModifier extends EntityModifier {

	public MoveXModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null);
	}
}
