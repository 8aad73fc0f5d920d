/* Stand-in for AndEngine's ParallaxBackground (stubs/): the game only names its types. */
package org.andengine.entity.scene.background;

public class ParallaxBackground extends Background {

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public static class ParallaxEntity {
	}
}
