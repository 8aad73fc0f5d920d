/*
 * Singleton high score layer that, on load, lays out three label and value rows for easy, medium
 * and hard modes over a full-screen background, plus a back button. Score values are read from
 * UserData once, during load. Showing slides the layer's Y from 0 to half the camera height;
 * releasing the back button slides it toward the camera height and hides the menu layer. The texts
 * are attached to the layer itself, so they move with its slides.
 */
package com.talrovik.killinsect.layers;

import com.talrovik.killinsect.BaseActivity;
import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;
import com.talrovik.killinsect.Managers.UserData;
import com.talrovik.killinsect.music.SoundsAndMusic;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class HighScore extends ManagedLayer{

	//singleton instance
	private static final HighScore INSTANCE=new HighScore();
	
	//Sprites
	Sprite LayerBG,back;
	
	
	//access to the singleton
	public static HighScore getInstance(){
		return INSTANCE;
	}
	
	
	void animateSlideIn(){
		// The 50f is a duration in seconds, so the layer takes 50 seconds to reach half the camera
		// height.
		getInstance().registerEntityModifier(new MoveYModifier(50f, 0,BaseActivity.CAMERA_HEIGHT/2));
	}
	
	void animateSlideOut(){
		// Starts from this layer's own Y, and the menu layer is hidden immediately rather than
		// when the slide ends.
		getInstance().registerEntityModifier(new MoveYModifier(50f, getInstance().getY(),BaseActivity.CAMERA_HEIGHT));
		SceneManager.getInstance().hideMenuLayer();
	}
	
	@Override
	public void onLoadLayer() {
		
		// With touch binding on down and move, the later events of a press on the back button keep
		// going to it, so the release still fires the button.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		
		LayerBG=new Sprite(0, 0, ResourcesManager.getInstance().optionsBackgroundRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		LayerBG.setSize(BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT);
		LayerBG.setAnchorCenter(0, 0);
		// Centres the background in the camera; with an anchor of (0, 0) the position is the
		// lower-left corner.
		LayerBG.setPosition(this.mCamera.getWidth()/2-(LayerBG.getWidth()/2), this.mCamera.getHeight()/2-(LayerBG.getHeight()/2));
		attachChild(LayerBG);
        
        // The layer itself rests at the origin until a slide modifier moves its Y.
        this.setPosition(0,0);
        
        //HighScoreText1
        Text HighscoreText1 = new Text(0, 0, ResourcesManager.getInstance().scoreFont, "HIGHSCORE FOR EASY MODE : ", ResourcesManager.getInstance().activity.getVertexBufferObjectManager()); 
        // The anchor is set after the position, so these coordinates become the lower-left corner.
        // With an 800 by 480 camera and a 300 by 30 label, x = 250 and y = 225, which centres the
        // label.
        HighscoreText1.setPosition(BaseActivity.CAMERA_WIDTH/2-(HighscoreText1.getWidth()/2), BaseActivity.CAMERA_HEIGHT/2-(HighscoreText1.getHeight()/2));
        HighscoreText1.setAnchorCenter(0, 0);
        attachChild(HighscoreText1);
        
        //High Score for Mode 1
        Text highScore1=new Text(HighscoreText1.getX()+HighscoreText1.getWidth(), BaseActivity.CAMERA_HEIGHT/2, ResourcesManager.getInstance().scoreFont, String.valueOf(UserData.getInstance().getHighScoreForMode1()), ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
        // The value starts where the label ends, e.g. 250 + 300 = 550, and is centred on the same
        // vertical middle; this replaces the coordinates given to the constructor.
        highScore1.setPosition(HighscoreText1.getX()+HighscoreText1.getWidth(), BaseActivity.CAMERA_HEIGHT/2-(highScore1.getHeight()/2));
        highScore1.setAnchorCenter(0, 0);
        attachChild(highScore1);
        
        //HighScoreText2
        Text HighscoreText2 = new Text(0, 0, ResourcesManager.getInstance().scoreFont, "HIGHSCORE FOR MEDIUM MODE : ", ResourcesManager.getInstance().activity.getVertexBufferObjectManager()); 
        // Rows 2 and 3 use the bottom-left anchor too, so their coordinates place the lower-left
        // corner as in row 1. Y grows upward, so each row sits two text heights above the previous
        // one, e.g. 225 + 2*30 = 285.
        HighscoreText2.setPosition(BaseActivity.CAMERA_WIDTH/2-(HighscoreText2.getWidth()/2), HighscoreText1.getY()+HighscoreText2.getHeight()*2);
        HighscoreText2.setAnchorCenter(0, 0);
        attachChild(HighscoreText2);
        
        //High Score for Mode 2
        Text highscore2=new Text(0, 0, ResourcesManager.getInstance().scoreFont, String.valueOf(UserData.getInstance().getHighScoreForMode2()), ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
        // The value follows its own label horizontally and steps up from the first value by two of
        // its own heights, so it lines up with its label when label and value are the same height.
        highscore2.setPosition(HighscoreText2.getX()+HighscoreText2.getWidth(), highScore1.getY()+highScore1.getHeight()*2);
        highscore2.setAnchorCenter(0, 0);
        attachChild(highscore2);
        
      //HighScoreText3
        Text HighscoreText3 = new Text(0, 0, ResourcesManager.getInstance().scoreFont, "HIGHSCORE FOR HARD MODE : ", ResourcesManager.getInstance().activity.getVertexBufferObjectManager()); 
        // Row spacing here comes from the second score's height rather than the label's.
        HighscoreText3.setPosition(BaseActivity.CAMERA_WIDTH/2-(HighscoreText3.getWidth()/2), HighscoreText2.getY()+highscore2.getHeight()*2);
        HighscoreText3.setAnchorCenter(0, 0);
        attachChild(HighscoreText3);
        
        //High Score for Mode 3
        Text highscore3=new Text(0, 0, ResourcesManager.getInstance().scoreFont, String.valueOf(UserData.getInstance().getHighScoreForMode3()), ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
        highscore3.setPosition(HighscoreText3.getX()+HighscoreText3.getWidth(), highscore2.getY()+highscore2.getHeight()*2);
        highscore3.setAnchorCenter(0, 0);
        attachChild(highscore3);
        
        
        
        
        back=new Sprite(0, 0, ResourcesManager.getInstance().backButtonTextureRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager()) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!pSceneTouchEvent.isActionUp()) {
					return true;
				}
				onHideLayer();
				SoundsAndMusic.mButtonClickSound.play();
				return true;
			}
		};
		back.setSize(50*ResourcesManager.getInstance().scalingFactorX,50*ResourcesManager.getInstance().scalingFactorY);
		// Placed at a quarter of its own width and height in the background's local coordinates,
		// e.g. (12.5, 12.5) for a 50-unit button.
		back.setPosition(back.getWidth()/4,back.getHeight()/4);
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
