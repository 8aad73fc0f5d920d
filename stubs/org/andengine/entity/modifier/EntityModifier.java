/* Stand-in for AndEngine's EntityModifier (stubs/): keeps its duration and listener; it is not run. */
package org.andengine.entity.modifier;

public abstract class EntityModifier implements IEntityModifier {

	protected final float mDuration;
	protected final IEntityModifierListener mEntityModifierListener;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		mDuration = pDuration;
		mEntityModifierListener = pEntityModifierListener;
	}
}
