/*
 * Builds the main menu: a full-screen background, then a child menu scene with four scaled sprite
 * menu items, a music on/off toggle and a more-games button. createScene runs the background step
 * before the menu step so the menu is drawn over it. Menu item clicks arrive at onMenuItemClicked,
 * which plays the click sound and asks SceneManager for the mode scene or an overlay layer. The
 * toggle keeps the menu theme music and UserData's muted flag in step, and the back key closes the
 * activity only while no layer is shown.
 */
package com.talrovik.killinsect;

import android.content.Intent;
import android.net.Uri;

import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;
import com.talrovik.killinsect.Managers.UserData;
import com.talrovik.killinsect.layers.AboutUs;
import com.talrovik.killinsect.layers.HighScore;
import com.talrovik.killinsect.layers.Instructions;
import com.talrovik.killinsect.music.SoundsAndMusic;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
	/**
	 * Item IDs read back by the switch in onMenuItemClicked, so each must stay distinct.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_INSTRUCTON = 1;
	private final int MENU_HIGHSCORE = 2;
	private final int MENU_ABOUTUS = 3;
	
    /**
     * Static, so every construction of this scene replaces the one shared reference.
     */
    public static MenuScene menuChildScene;
    ToggleButtonSprite musicMenuItem;
    private Sprite Background;
	
	@SuppressWarnings("deprecation")
	@Override
	public void createScene()
	{
		createBackground();
	    createMenuChildScene();
	}

	@SuppressWarnings("deprecation")
	private void createMenuChildScene()
	{
	    menuChildScene = new MenuScene(camera);
	
	    // Each item grows to 1.2 times its size while selected and returns to 1 otherwise.
	    final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.2f, 1);
	    final IMenuItem instructionMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_INSTRUCTON, resourcesManager.instructions_region, vbom), 1.2f, 1);
	    final IMenuItem highscoreMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_HIGHSCORE, resourcesManager.highscore_region, vbom), 1.2f, 1);
	    final IMenuItem aboutusMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ABOUTUS, resourcesManager.aboutus_region, vbom), 1.2f, 1);
	    
	    musicMenuItem = new ToggleButtonSprite(0, 0,
				this.resourcesManager.musicTextureRegion,
				this.activity.getVertexBufferObjectManager());

	    menuChildScene.setScale(1);
	    // Offsets the whole child scene, so every child position set below is relative to this 80,
	    // 50 shift.
	    menuChildScene.setPosition(80, 50);
	
	    menuChildScene.attachChild(musicMenuItem);
	    
	    // Each handler acts only when the music state differs from the one asked for, so repeated
	    // taps do not restart or re-pause the theme.
	    musicMenuItem.setOnToggleClickListener(new ToggleButtonSpriteInterface() {
			
			@Override
			public void onOnClick(ToggleButtonSprite pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (!SoundsAndMusic.mMenuThemeMusic.isPlaying()) {
					SoundsAndMusic.mMenuThemeMusic.resume();
					UserData.getInstance().setSoundMuted(false);
				}
			}
			
			@Override
			public void onOffClick(ToggleButtonSprite pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (SoundsAndMusic.mMenuThemeMusic.isPlaying()) {
					SoundsAndMusic.mMenuThemeMusic.pause();
					UserData.getInstance().setSoundMuted(true);
				}
			}
		});
	    
	    // Without registering the touch area the toggle is attached and drawn but receives no
	    // touches.
	    menuChildScene.registerTouchArea(musicMenuItem);
	    
		// Restores the saved preference: tile 0 and playback when not muted, tile 1 when muted;
		// the null check guards only the playing branch.
		if(!UserData.getInstance().isSoundMuted()) {
			if (SoundsAndMusic.mMenuThemeMusic!=null) {
				musicMenuItem.setCurrentTileIndex(0);
				SoundsAndMusic.mMenuThemeMusic.play();	
			}
			
		}else {
			musicMenuItem.setCurrentTileIndex(1);
		}
	
	    // For More Games....
	    ButtonSprite moreGames = new ButtonSprite(BaseActivity.CAMERA_WIDTH/2.0f, BaseActivity.CAMERA_HEIGHT, 
				  ResourcesManager.getInstance().moreGamesTextureRegion,
				  ResourcesManager.getInstance().vbom){
	    // Consumes the touch and, on its action up, opens the more-games address with an
	    // ACTION_VIEW intent.
	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
	    	// Down and move events are consumed without action, so one press opens the address
	    	// once, on release.
	    	if (!pSceneTouchEvent.isActionUp()) {
	    		return true;
	    	}
	    	Intent intentMoreApps = new Intent(Intent.ACTION_VIEW);
	    	intentMoreApps.setData(Uri.parse(MoreGamesInterface.getMoreGamesTargetUrl(activity)));
			activity.startActivity(intentMoreApps);
	    	return true;
	    }};

	    // Scales a 125 by 40 button from a 480 by 320 reference; on a 960 by 640 camera it becomes
	    // 250 by 80, and x becomes 960 - (250 + 30) = 680.
	    moreGames.setSize((125* camera.getWidth())/480, (40* camera.getHeight())/320);
	    moreGames.setPosition(camera.getWidth()-(moreGames.getWidth()+30),30);
	    menuChildScene.registerTouchArea(moreGames);
	    menuChildScene.attachChild(moreGames);
	    
	    menuChildScene.addMenuItem(playMenuItem);
	    menuChildScene.addMenuItem(instructionMenuItem);
	    menuChildScene.addMenuItem(highscoreMenuItem);
	    menuChildScene.addMenuItem(aboutusMenuItem);
	
	    menuChildScene.buildAnimations();
	    menuChildScene.setBackgroundEnabled(false);
	    
	    // Sizes are set before the positions below because each position is computed from
	    // getWidthScaled and getHeightScaled.
	    playMenuItem.setSize(125*ResourcesManager.getInstance().scalingFactorX, 50*ResourcesManager.getInstance().scalingFactorY);
	    instructionMenuItem.setSize(50*ResourcesManager.getInstance().scalingFactorX, 50*ResourcesManager.getInstance().scalingFactorY);
	    highscoreMenuItem.setSize(50*ResourcesManager.getInstance().scalingFactorX, 50*ResourcesManager.getInstance().scalingFactorY);
	    aboutusMenuItem.setSize(50*ResourcesManager.getInstance().scalingFactorX, 50*ResourcesManager.getInstance().scalingFactorY);
	    musicMenuItem.setSize(50*ResourcesManager.getInstance().scalingFactorX, 50*ResourcesManager.getInstance().scalingFactorY);
	    
	    playMenuItem.setPosition(BaseActivity.CAMERA_WIDTH/2.0f-playMenuItem.getWidthScaled()/2,BaseActivity.CAMERA_HEIGHT/2.0f-playMenuItem.getHeightScaled()/2);
	    // With items 50 wide, instructions sit at CAMERA_WIDTH - 112.5 and about-us directly after
	    // at CAMERA_WIDTH - 62.5, both 5 above the bottom edge.
	    instructionMenuItem.setPosition(BaseActivity.CAMERA_WIDTH-(instructionMenuItem.getWidthScaled()*2+instructionMenuItem.getWidthScaled()/4), BaseActivity.CAMERA_HEIGHT-instructionMenuItem.getHeightScaled()-5);
	    aboutusMenuItem.setPosition(instructionMenuItem.getX()+instructionMenuItem.getWidthScaled(), BaseActivity.CAMERA_HEIGHT-instructionMenuItem.getHeightScaled()-5);
	    // Bottom-left pair: music at 12.5 for a width of 50, high score right after at 62.5.
	    musicMenuItem.setPosition(musicMenuItem.getWidthScaled()/4, BaseActivity.CAMERA_HEIGHT-musicMenuItem.getHeightScaled()-5);
	    highscoreMenuItem.setPosition(musicMenuItem.getX()+musicMenuItem.getWidthScaled(), BaseActivity.CAMERA_HEIGHT-musicMenuItem.getHeightScaled()-5);
	
	    menuChildScene.setOnMenuItemClickListener(this);
	
	    setChildScene(menuChildScene);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
	    float pMenuItemLocalY)
	{
		// Unknown IDs return false, telling the menu scene the click was not handled.
		switch(pMenuItem.getID())
		{
		    case MENU_PLAY:
		    	SoundsAndMusic.mButtonClickSound.play();
		        SceneManager.getInstance().createModeScene();
		        return true;
		    case MENU_INSTRUCTON:
		    	SoundsAndMusic.mButtonClickSound.play();
		    	SceneManager.getInstance().showMenuLayer(new Instructions(), false, true, true);
		    	return true;
		    case MENU_HIGHSCORE:
		    	SoundsAndMusic.mButtonClickSound.play();
		    	SceneManager.getInstance().showMenuLayer(new HighScore(), false, true, true);
		    	return true;
		    case MENU_ABOUTUS:
		    	SoundsAndMusic.mButtonClickSound.play();
		    	SceneManager.getInstance().showMenuLayer(new AboutUs(), false, true, true);
		    	return true;
		    default:
		        return false;
	    }
	}
	
	@Override
	public void onBackKeyPressed()
	{
	    // While a layer is shown, back does nothing here, leaving the layer open.
	    if(SceneManager.getInstance().mIsLayerShown == false)
		    activity.finish();
	}
	
	@Override
	public SceneManager.SceneType getSceneType()
	{
	    return SceneManager.SceneType.SCENE_MENU;
	}
	@Override
	public void disposeScene()
	{
	}
	private void createBackground()
	{
		Background = new Sprite(0, 0, resourcesManager.menu_background_region, vbom)
	     {
	          @Override
	          protected void preDraw(GLState pGLState, Camera pCamera) 
	          {
	               super.preDraw(pGLState, pCamera);
	               // Turns on GL dithering before each draw of the background sprite.
	               pGLState.enableDither();
	          }
	      };
	     Background.setSize(BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT);
	     // Scaling by 1.1 makes the camera-sized background overflow the edges by ten percent.
	     Background.setScale(1.1f);
	     Background.setAnchorCenter(0f, 0f);
		 Background.setPosition((camera.getWidth()/2) - (Background.getWidth()/2), (camera.getHeight()/2) - (Background.getHeight()/2));
		 attachChild(Background);
	}
}
