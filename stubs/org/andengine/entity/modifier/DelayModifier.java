/* Stand-in for AndEngine's DelayModifier (stubs/): kept, not run. */
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {

	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}
}
