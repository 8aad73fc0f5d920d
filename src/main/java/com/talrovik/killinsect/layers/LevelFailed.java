/*
 * Level-failed overlay, a singleton layer. onLoadLayer builds a grey dimming rectangle, a shrunken
 * centered panel, and back and replay buttons on that panel. Showing slides the layer in. Either
 * button slides it out, which hides the menu layer, loads the mode scene and brings back the pause
 * button. Replay then also detaches the current scene, resets the game and reloads it in the
 * current mode.
 */
package com.talrovik.killinsect.layers;

import com.talrovik.killinsect.BaseActivity;
import com.talrovik.killinsect.GameScene;
import com.talrovik.killinsect.Managers.GameManager;
import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;
import com.talrovik.killinsect.music.SoundsAndMusic;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class LevelFailed extends ManagedLayer{
	
	/**
	 * Created once at class load; getInstance always returns this same object, so what onLoadLayer
	 * builds is shared by every caller.
	 */
	private static final LevelFailed INSTANCE = new LevelFailed();
	Sprite LayerBG, back, reload;
	public static LevelFailed getInstance()
	{
		return INSTANCE;
	}	
	
	void animateSlideIn()
	{
		// MoveYModifier takes duration, start Y and end Y, so the layer moves from Y 0 to half the
		// camera height over 200 seconds.
		getInstance().registerEntityModifier(new MoveYModifier(200, 0, BaseActivity.CAMERA_HEIGHT/2.0f));		
	}
	
	void animateSlideOut()
	{
		// Starts from the current Y so an unfinished slide-in does not jump back before sliding
		// down to the full camera height over 50 seconds.
		getInstance().registerEntityModifier(new MoveYModifier(50, getInstance().getY(), BaseActivity.CAMERA_HEIGHT));
		SceneManager.getInstance().hideMenuLayer();
		// Show Mode Scene
		SceneManager.getInstance().loadModeScene(ResourcesManager.getInstance().engine);
		
		// Show Pause Button as Soon as the GameOver Layer Closes
		if(!GameScene.getInstance().pause.isVisible())
		{
			// Skipped when the pause button is already visible; otherwise it is shown again and
			// registered as a touch area of this layer.
			GameScene.getInstance().pause.setVisible(true);
			registerTouchArea(GameScene.getInstance().pause);
		}
	}
	
	@Override
	public void onLoadLayer() {
		// Binding on down and move keeps a touch tied to the button it started on, so the release
		// still reaches that button if the finger slides off it.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		
		Shape rect = new Rectangle(0, 0, BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		rect.setColor(0.38f, 0.38f, 0.38f, 0.5f);
		attachChild(rect);
		
		LayerBG = new Sprite(0,0,ResourcesManager.getInstance().levelFailLayerBGTextureRegion,ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		// Shrinks the panel to three quarters of its size: a 400 by 240 region becomes 300 by 180.
		LayerBG.setSize(LayerBG.getWidthScaled() - LayerBG.getWidthScaled()/4, LayerBG.getHeightScaled() - LayerBG.getHeightScaled()/4);
		// With the anchor at the lower-left corner the position is that corner, so subtracting
		// half the size centers the panel: on an 800-wide camera a 300-wide panel goes to x 250.
		LayerBG.setAnchorCenter(0, 0);
		LayerBG.setPosition(mCamera.getWidth()/2 - LayerBG.getWidth()/2, mCamera.getHeight()/2 - LayerBG.getHeight()/2);
		this.attachChild(LayerBG);
		
		back = new Sprite(0,0, ResourcesManager.getInstance().backButtonTextureRegion,ResourcesManager.getInstance().activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Down and move events are consumed without acting, so the button fires once per
				// tap, on release.
				if (!pSceneTouchEvent.isActionUp()) {
					return true;
				}
				onHideLayer();
				SoundsAndMusic.mButtonClickSound.play();
				return true;
			}
		};
		back.setSize(70, 70);
		// The button is the panel's child, so this is in panel coordinates; a 300 by 180 panel and
		// the 70 by 70 button give (115, 85).
		back.setPosition(LayerBG.getWidth()/2- back.getWidth()/2, LayerBG.getHeight()*3/4 - back.getHeight() + 20);
		LayerBG.attachChild(back);
		
		this.registerTouchArea(back);
		
		// The position given to the constructor is replaced by the setPosition call below.
		reload  = new Sprite(LayerBG.getWidth()*3/4 - back.getWidth()/2, LayerBG.getHeight()*3/4,  ResourcesManager.getInstance().replayButtonTextureRegion,ResourcesManager.getInstance().activity.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!pSceneTouchEvent.isActionUp()) {
					return true;
				}
				// onHideLayer already loads the mode scene; the steps after it drop the current
				// scene, reset the game and reload it, with the mode read after the reset.
				onHideLayer();
				SoundsAndMusic.mButtonClickSound.play();
				SceneManager.getInstance().getCurrentScene().detachSelf();
				GameManager.getInstance().resetGame();
				SceneManager.getInstance().reloadGame(ResourcesManager.getInstance().engine,GameManager.getInstance().getMode());
				return true;
			}
		};
		
		reload.setSize(70, 70);
		// Places replay at three quarters of the panel's width, level with back: for a 300-wide
		// panel x is 225 - 35 = 190.
		reload.setPosition( LayerBG.getWidth()*3/4 - reload.getWidth()/2, LayerBG.getHeight()*3/4 - reload.getHeight() + 20);
		
		LayerBG.attachChild(reload);
		this.registerTouchArea(reload);
	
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
