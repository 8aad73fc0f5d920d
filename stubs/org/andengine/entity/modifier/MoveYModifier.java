/* Stand-in for AndEngine's MoveYModifier (stubs/): kept, not run. */
package org.andengine.entity.modifier;

public class MoveYModifier extends EntityModifier {

	public MoveYModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null);
	}
}
