/*
 * Singleton about screen layer. Loading builds a full-screen background with a back button, and
 * showing slides the layer's Y from 0 to half the camera height. Releasing the back button slides
 * the layer down to the camera height and asks the scene manager to hide the menu layer.
 */
package com.talrovik.killinsect.layers;

import com.talrovik.killinsect.BaseActivity;
import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;
import com.talrovik.killinsect.music.SoundsAndMusic;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class AboutUs extends ManagedLayer {

	// singleton instance
	private static final AboutUs INSTANCE = new AboutUs();

	// Sprites
	Sprite LayerBG, back;

	// access to the singleton
	public static AboutUs getInstance() {
		return INSTANCE;
	}

	void animateSlideIn() {
		// MoveYModifier durations are in seconds, so the slide takes 50 seconds.
		getInstance().registerEntityModifier(new MoveYModifier(50f, 0, BaseActivity.CAMERA_HEIGHT / 2));
	}

	void animateSlideOut() {
		// Starts from this layer's current Y. The menu layer is hidden at once, without waiting
		// for the slide to finish.
		getInstance().registerEntityModifier(new MoveYModifier(50f, getInstance().getY(), BaseActivity.CAMERA_HEIGHT));
		SceneManager.getInstance().hideMenuLayer();
	}

	@Override
	public void onLoadLayer() {

		// Binding on down and move keeps a touch that started on the back button delivered to it,
		// so its action up still reaches the button if the finger drifts.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);

		LayerBG = new Sprite(0, 0, ResourcesManager.getInstance().aboutUsBackgroundRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		LayerBG.setSize(BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT);
		LayerBG.setAnchorCenter(0, 0);
		setPosition(this.mCamera.getWidth() / 2 - LayerBG.getWidth() / 2, this.mCamera.getHeight() / 2 - LayerBG.getHeight() / 2);
		attachChild(LayerBG);
		
		// Overrides the position set above; the layer rests at the origin until a slide modifier
		// moves its Y.
		this.setPosition(0, 0);
		
		back = new Sprite(0, 0, ResourcesManager.getInstance().backButtonTextureRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// Returning true consumes the touch so nothing beneath also reacts; the tap acts on
				// its action up.
				if (!pSceneTouchEvent.isActionUp()) {
					return true;
				}
				onHideLayer();
				SoundsAndMusic.mButtonClickSound.play();
				return true;
			}
		};
		back.setSize(50 * ResourcesManager.getInstance().scalingFactorX, 50 * ResourcesManager.getInstance().scalingFactorY);
		// These coordinates are local to the background, and the button moves with it; the touch
		// area is still registered on this layer.
		back.setPosition(40, 40);
		LayerBG.attachChild(back);

		registerTouchArea(back);

	}

	@Override
	public void onShowLayer() {
		animateSlideIn();
	}

	@Override
	public void onHideLayer() {
		animateSlideOut();

	}

	@Override
	public void onUnloadLayer() {

	}
}
