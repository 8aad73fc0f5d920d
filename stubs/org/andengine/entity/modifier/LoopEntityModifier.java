/* Stand-in for AndEngine's LoopEntityModifier (stubs/): kept, not run. */
package org.andengine.entity.modifier;

public class LoopEntityModifier extends EntityModifier {

	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		super(0, null);
		mEntityModifier = pEntityModifier;
	}
}
