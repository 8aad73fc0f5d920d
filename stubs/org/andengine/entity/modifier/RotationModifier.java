/* Stand-in for AndEngine's RotationModifier (stubs/): kept, not run. */
package org.andengine.entity.modifier;

public class RotationModifier extends EntityModifier {

	public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null);
	}
}
