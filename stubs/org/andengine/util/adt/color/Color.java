/* Stand-in for AndEngine's Color (stubs/). */
package org.andengine.util.adt.color;

/**
 * Holds no alpha, unlike AndEngine's.
 */
public class Color {

	public static final Color WHITE = new Color(1, 1, 1);

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
