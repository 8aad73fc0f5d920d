/* Stand-in for AndEngine's AlphaModifier (stubs/): kept, not run. */
package org.andengine.entity.modifier;

/**
 * Ignores pFrom and pTo, which AndEngine fades alpha between.
 */
public class AlphaModifier extends EntityModifier {

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null);
	}

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
	}
}
