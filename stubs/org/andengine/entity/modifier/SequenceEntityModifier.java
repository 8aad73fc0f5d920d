/* Stand-in for AndEngine's SequenceEntityModifier (stubs/): kept, not run. */
package org.andengine.entity.modifier;

public class SequenceEntityModifier extends EntityModifier {

	private final IEntityModifier[] mEntityModifiers;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		super(0, null);
		mEntityModifiers = pEntityModifiers;
	}
}
