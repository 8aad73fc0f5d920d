/*
 * Builds the mode-selection screen: a background sprite plus a menu child scene with three sprite
 * items. A click plays the button sound, stores mode 1, 2 or 3 in GameManager and asks
 * SceneManager to load the game scene with the stored mode. The back key returns to the main menu
 * scene. createScene must run before any click, since it creates the menu and registers this scene
 * as its listener.
 */
package com.talrovik.killinsect;

import com.talrovik.killinsect.Managers.GameManager;
import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;
import com.talrovik.killinsect.Managers.SceneManager.SceneType;
import com.talrovik.killinsect.music.SoundsAndMusic;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class ModeScene extends BaseScene implements IOnMenuItemClickListener{

	private MenuScene menuChildScene;

	/**
	 * Menu item IDs; the mode handed to GameManager is always the ID plus one.
	 */
	private final int MENU_MODE_1 = 0;
	private final int MENU_MODE_2 = 1;
	private final int MENU_MODE_3 = 2;
	
	private Sprite Background;

	@Override
	public void createScene() {
		createBackground();
		createMenuChildScene();
	}
    
    private void createBackground()
    {
        Background = new Sprite(0, 0, ResourcesManager.getInstance().mode_background_region, vbom)
        {
                @Override
                protected void preDraw(GLState pGLState, Camera pCamera) 
                {
                    super.preDraw(pGLState, pCamera);
                    // Dithering is switched on for every draw of this sprite only, after the
                    // default state setup.
                    pGLState.enableDither(); 
                }
        };
        

        Background.setSize(BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT);
        // Sized to CAMERA_WIDTH by CAMERA_HEIGHT, then enlarged by 10 percent so it overfills the
        // screen.
        Background.setScale(1.1f);
        Background.setAnchorCenter(0, 0);
        // With the anchor at the lower-left corner, subtracting half the unscaled size from the
        // camera centre centres the sprite; when the camera is CAMERA_WIDTH by CAMERA_HEIGHT this
        // gives (0, 0).
        Background.setPosition((camera.getWidth() / 2) - (Background.getWidth() / 2), (camera.getHeight() / 2) - (Background.getHeight() / 2));
        attachChild(Background);
    }
	
	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);
		menuChildScene.setScale(1);
		menuChildScene.setPosition(80, 50);
		
		// Each item is drawn at 1.1 scale while selected and 1 otherwise.
		final IMenuItem mode_1 = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MODE_1, resourcesManager.mode_1_region, vbom), 1.1f, 1); 
		final IMenuItem mode_2 = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MODE_2, resourcesManager.mode_2_region, vbom), 1.1f, 1); 
		final IMenuItem mode_3 = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MODE_3, resourcesManager.mode_3_region, vbom), 1.1f, 1); 

		menuChildScene.addMenuItem(mode_1);
		menuChildScene.addMenuItem(mode_2);
		menuChildScene.addMenuItem(mode_3);
		
		// buildAnimations lays the items out with the menu's default animator; the setSize and
		// setPosition calls below replace that layout, so they must stay after it.
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);

		// Each item is shrunk to a third of its region size before positions are worked out from
		// those sizes.
		mode_1.setSize(mode_1.getWidth()/3, mode_1.getHeight()/3);	 
		mode_2.setSize(mode_2.getWidth()/3, mode_2.getHeight()/3);
		mode_3.setSize(mode_3.getWidth()/3, mode_3.getHeight()/3);
		    
		// x centres each item on three quarters of the screen width, e.g. a width of 800 and an
		// item 120 wide gives 600 - 60 = 540. Item 1 sits one item height below the vertical
		// centre; items 2 and 3 follow at 1.5 times item 2's height each, e.g. 90 units apart for
		// a height of 60.
		mode_1.setPosition((BaseActivity.CAMERA_WIDTH*3.0f)/4.0f - mode_1.getWidthScaled()/2, (BaseActivity.CAMERA_HEIGHT/2.0f - mode_1.getHeight()));
		mode_2.setPosition((BaseActivity.CAMERA_WIDTH*3.0f)/4.0f - mode_2.getWidthScaled()/2, mode_1.getY() + (mode_2.getHeight()*3)/2);
		mode_3.setPosition((BaseActivity.CAMERA_WIDTH*3.0f)/4.0f - mode_3.getWidthScaled()/2, mode_2.getY() + (mode_2.getHeight()*3)/2);

		menuChildScene.setOnMenuItemClickListener(this);

		setChildScene(menuChildScene);
	}

	@Override
	public void onBackKeyPressed()
	{
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneType getSceneType() 
	{
		return SceneType.SCENE_MODE;
	}

	@Override
	public void disposeScene()
	{

	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) 
	{
		// Every branch returns true, so the click is always reported as handled.
		switch(pMenuItem.getID()) 
		{
		case MENU_MODE_1:
			SoundsAndMusic.mButtonClickSound.play();
			GameManager.getInstance().setMode(1);
			SceneManager.getInstance().loadGameScene(engine, GameManager.getInstance().getMode());
			return true;
		case MENU_MODE_2:
			SoundsAndMusic.mButtonClickSound.play();
			GameManager.getInstance().setMode(2);
			SceneManager.getInstance().loadGameScene(engine, GameManager.getInstance().getMode());
			return true;
		case MENU_MODE_3:
			SoundsAndMusic.mButtonClickSound.play();
			GameManager.getInstance().setMode(3);
			SceneManager.getInstance().loadGameScene(engine, GameManager.getInstance().getMode());
			return true;
		// An unexpected ID starts mode 1 without the click sound.
		default:
			GameManager.getInstance().setMode(1);
			SceneManager.getInstance().loadGameScene(engine, GameManager.getInstance().getMode());
			return true;
		}
	}
}
