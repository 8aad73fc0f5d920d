/*
 * Level-won overlay with a single back button, on a shrunken centered panel over a dimming
 * rectangle. It is a singleton layer that slides in when shown. Back slides it out, which hides
 * the menu layer and re-shows and registers the pause button. It then resets the game and loads
 * the mode scene.
 */
package com.talrovik.killinsect.layers;

import com.talrovik.killinsect.BaseActivity;
import com.talrovik.killinsect.GameScene;
import com.talrovik.killinsect.Managers.GameManager;
import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class LevelWonLayer extends ManagedLayer{

	
	/**
	 * Created once at class load; every getInstance call returns this object.
	 */
	private static final LevelWonLayer INSTANCE = new LevelWonLayer();
	Sprite LayerBG, back;
	
	public static LevelWonLayer getInstance()
	{
		return INSTANCE;
	}	
	
	void animateSlideIn()
	{
		// Slides from Y 0 to half the camera height; the first MoveYModifier argument is the
		// duration in seconds.
		getInstance().registerEntityModifier(new MoveYModifier(200, 0, BaseActivity.CAMERA_HEIGHT/2.0f));
		
	}
	
	void animateSlideOut()
	{
		// Starts at the current Y, so an unfinished slide-in does not jump back before the layer
		// slides down to the camera height.
		getInstance().registerEntityModifier(new MoveYModifier(50, getInstance().getY(), BaseActivity.CAMERA_HEIGHT));
		SceneManager.getInstance().hideMenuLayer();
		
		// Show Pause Button as Soon as the Level Won Layer Closes
		GameScene.getInstance().pause.setVisible(true);
		// There is no visibility check here, so on every slide-out the pause button is shown and
		// registered as a touch area of this layer.
		registerTouchArea(GameScene.getInstance().pause);
	}
	
	@Override
	public void onLoadLayer() {
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		
		Shape rect = new Rectangle(0, 0, BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		rect.setColor(0.38f, 0.38f, 0.38f, 0.5f);
		attachChild(rect);
		
		
		LayerBG = new Sprite(0,0,ResourcesManager.getInstance().levelwonLayerBGTextureRegion,ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		// Three-quarter size; the lower-left anchor then lets the next line center it, e.g. width
		// 300 on an 800-wide camera gives x 250.
		LayerBG.setSize(LayerBG.getWidthScaled() - LayerBG.getWidthScaled()/4, LayerBG.getHeightScaled() - LayerBG.getHeightScaled()/4);
		LayerBG.setAnchorCenter(0, 0);
		LayerBG.setPosition(mCamera.getWidth()/2 - LayerBG.getWidth()/2, mCamera.getHeight()/2 - LayerBG.getHeight()/2);
		this.attachChild(LayerBG);
		
		back = new Sprite(0,0, ResourcesManager.getInstance().backButtonTextureRegion,ResourcesManager.getInstance().activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the release acts; down and move are consumed.
				if (!pSceneTouchEvent.isActionUp()) {
					return true;
				}
				onHideLayer();
				// The reset comes after the layer is hidden and before the mode scene loads.
				GameManager.getInstance().resetGame();
				// Load Mode Scene
				SceneManager.getInstance().loadModeScene(ResourcesManager.getInstance().engine);
				return true;
			}
		};
		// The button size follows the screen scaling factors, so factors 1.5 and 1.2 give 105 by
		// 84.
		back.setSize(70*ResourcesManager.getInstance().scalingFactorX
				, 70*ResourcesManager.getInstance().scalingFactorY);
		// In panel coordinates, e.g. a 300 by 180 panel with a 70 by 70 button gives (115, 65),
		// with no +20 as in the failed layer.
		back.setPosition(LayerBG.getWidth()/2- back.getWidth()/2, LayerBG.getHeight()*3/4 - back.getHeight());
		LayerBG.attachChild(back);
		this.registerTouchArea(back);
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
