package com.talrovik.killinsect.layers;

import org.andengine.entity.scene.CameraScene;

/**
 * A layer shown on the camera's HUD over the current scene. It has no background of its own, so
 * the scene under it shows. Its camera is set before each showing; onLoadLayer runs on the first
 * showing only, onShowLayer on every one.
 */
public abstract class ManagedLayer extends CameraScene {

	private boolean mHasLoaded = false;

	public ManagedLayer() {
		setBackgroundEnabled(false);
	}

	public void onShowManagedLayer() {
		if (!mHasLoaded) {
			mHasLoaded = true;
			onLoadLayer();
		}
		onShowLayer();
	}

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
