/*
 * Pause overlay: a lazily created singleton layer with back, replay and resume buttons in a row on
 * a shrunken centered panel. Showing slides it up into place. Hiding does not move it but hides
 * the menu layer and lets the current scene update again. Resume refreshes the seconds text and
 * sends the remaining time in milliseconds to the handler given through
 * setCallbackHandlerToRestartCountDown, if there is one. Back resets the game and opens the mode
 * scene; replay detaches the scene, resets it and reloads it in the current mode.
 */
package com.talrovik.killinsect.layers;

import android.os.Handler;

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

public class PauseLayer extends ManagedLayer{
	
/**
 * Created on the first getInstance call; being public, it can also be read or replaced directly.
 */
public static PauseLayer INSTANCE = null;

/**
 * Receives the restart message from resume; while it is null, resume skips the restart.
 */
private Handler mHandlerToRestartTimer;
	
	Sprite LayerBG, back, reload, resume;
	public static PauseLayer getInstance()
	{
		if(INSTANCE == null)
		{
			INSTANCE = new PauseLayer();
		}
		return INSTANCE;
	}	
	
	/**
	 * Stores the handler on the shared instance and returns that instance, so calls can be
	 * chained.
	 */
	public PauseLayer setCallbackHandlerToRestartCountDown(Handler pHandler){
		getInstance().mHandlerToRestartTimer = pHandler;
		return getInstance();
	}
	
	void animateSlideIn()
	{
		// Moves the layer from half a camera height below to Y 0 over 2 seconds.
		getInstance().registerEntityModifier(new MoveYModifier(2, -BaseActivity.CAMERA_HEIGHT/2.0f, 0));
	}
	
	void animateSlideOut()
	{
		// The layer does not move here; it goes away through hideMenuLayer, and clearing
		// setIgnoreUpdate lets the scene's updates run again.
		SceneManager.getInstance().hideMenuLayer();
		SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
		
	}

	@Override
	public void onLoadLayer() {
		Shape rect = new Rectangle(0, 0, BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		rect.setColor(0.38f, 0.38f, 0.38f, 0.5f);
		attachChild(rect);
		
		LayerBG = new Sprite(0,0,ResourcesManager.getInstance().pauseLayerTextureRegion,ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		this.attachChild(LayerBG);
		// Shrinks to three quarters, e.g. 400 by 240 to 300 by 180, then centers the panel using
		// the lower-left anchor.
		LayerBG.setSize(LayerBG.getWidthScaled() - LayerBG.getWidthScaled()/4, LayerBG.getHeightScaled() - LayerBG.getHeightScaled()/4);
		LayerBG.setAnchorCenter(0, 0);
		LayerBG.setPosition(mCamera.getWidth()/2 - LayerBG.getWidth()/2, mCamera.getHeight()/2 - LayerBG.getHeight()/2);
		
		back = new Sprite(0,0, ResourcesManager.getInstance().backButtonTextureRegion,ResourcesManager.getInstance().activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!pSceneTouchEvent.isActionUp()) {
					return true;
				}
				onHideLayer();
				SoundsAndMusic.mButtonClickSound.play();
				GameManager.getInstance().resetGame();
				SceneManager.getInstance().loadModeScene(ResourcesManager.getInstance().engine);
				return true;
			}
		};
		back.setSize(70, 70);
		// For a 300 by 180 panel: x = 50 - 70 + 100 = 80 and y = 90 - 35 = 55, in panel
		// coordinates.
		back.setPosition(LayerBG.getWidth()/6- back.getWidth() + 100, LayerBG.getHeight()*3/6 - back.getHeight()/2);
		LayerBG.attachChild(back);
		
		this.registerTouchArea(back);
		
		reload  = new Sprite(0,0,  ResourcesManager.getInstance().replayButtonTextureRegion,ResourcesManager.getInstance().activity.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Reload acts only on action up, as back and resume do.
				if(pSceneTouchEvent.isActionUp())
				{
					SoundsAndMusic.mButtonClickSound.play();
					onHideLayer();
					// The layer is hidden first; the current scene is then detached, the game
					// state reset, and the game reloaded in the mode read after the reset.
					SceneManager.getInstance().getCurrentScene().detachSelf();
					GameManager.getInstance().resetGame();
					SceneManager.getInstance().reloadGame(ResourcesManager.getInstance().engine,GameManager.getInstance().getMode());
					// The reload loads the game atlases anew and the layer atlas again, so the ones in use
					// are unloaded.
					ResourcesManager.getInstance().unloadGameTextures();
				}
				return true;
			}
		};
		
		reload.setSize(70, 70);
		// width*2/2 equals the width, so each button sits one button width (70) right of the one
		// before: back at 80, replay at 150 and resume at 220 for that panel.
		reload.setPosition(back.getX() + reload.getWidth()*2/2, LayerBG.getHeight()*3/6 - reload.getHeight()/2);
		
		LayerBG.attachChild(reload);
		this.registerTouchArea(reload);
		
		resume  = new Sprite(0,0,  ResourcesManager.getInstance().resumeButtonTexureRegion,ResourcesManager.getInstance().activity.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!pSceneTouchEvent.isActionUp()) {
					return true;
				}
				SoundsAndMusic.mButtonClickSound.play(); 
				onHideLayer();
				
				// The check covers a seconds text that does not exist yet; when it exists, it
				// shows the remaining seconds before the countdown restarts.
				if(GameScene.getInstance().seconds != null)
					GameScene.getInstance().seconds.setText(String.valueOf(GameManager.getInstance().getSecondsLeft()));
				
				// once the resume button is pressed, the countdown is restarted from the seconds left
				if(mHandlerToRestartTimer != null){
					
					// The seconds left are converted to milliseconds, e.g. 45 becomes 45000. Values
					// above 2,147,483 overflow int.
					int countdowntimevalue = GameManager.getInstance().getSecondsLeft()* 1000;
					
					// sendEmptyMessage carries the value in the message's what field, so the
					// handler reads the milliseconds from there.
					mHandlerToRestartTimer.sendEmptyMessage(countdowntimevalue);
				}
				
			return true;
			}
		};
		
		resume.setSize(70, 70);
		resume.setPosition(reload.getX() + resume.getWidth()*2/2, LayerBG.getHeight()*3/6 - resume.getHeight()/2);
		
		LayerBG.attachChild(resume);
		this.registerTouchArea(resume);
		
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
