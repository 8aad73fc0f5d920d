/* Stand-in for AndEngine's Camera (stubs/): a size and an optional HUD. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/**
 * Drops the x and y it is given, unlike AndEngine's Camera.
 */
public class Camera {

	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
		if (pHUD != null) {
			pHUD.setCamera(this);
		}
	}

	public boolean hasHUD() {
		return mHUD != null;
	}
}
