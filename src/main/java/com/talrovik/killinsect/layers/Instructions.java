/*
 * Singleton instructions layer that, on load, puts a full-screen background with a back button
 * under a centred title and a multi-line instruction text. Showing slides the layer's Y from 0 to
 * half the camera height over 50 seconds. Releasing the back button starts a slide toward the
 * camera height and at once hides the menu layer through the scene manager.
 */
package com.talrovik.killinsect.layers;

import com.talrovik.killinsect.BaseActivity;
import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;
import com.talrovik.killinsect.music.SoundsAndMusic;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class Instructions extends ManagedLayer{

	//singleton instance
	private static final Instructions INSTANCE=new Instructions();
	
	//Sprites
	Sprite LayerBG,back;

	//access to the singleton
	public static Instructions getInstance(){
		return INSTANCE;
	}
	
	
	void animateSlideIn(){
		getInstance().registerEntityModifier(new MoveYModifier(50f, 0,BaseActivity.CAMERA_HEIGHT/2));
	}
	
	void animateSlideOut(){
		// Begins at the layer's current Y rather than at a fixed value.
		getInstance().registerEntityModifier(new MoveYModifier(50f, getInstance().getY(),BaseActivity.CAMERA_HEIGHT));
		SceneManager.getInstance().hideMenuLayer();
	}
	
	@Override
	public void onLoadLayer() {
		
		// Binding touches on down and move sends the later events of a press to the back button,
		// so its release is caught even if the finger slides off.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		
		LayerBG=new Sprite(0, 0, ResourcesManager.getInstance().optionsBackgroundRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		LayerBG.setSize(BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT);
		LayerBG.setAnchorCenter(0, 0);
		this.setPosition(this.mCamera.getWidth()/2-LayerBG.getWidth()/2, this.mCamera.getHeight()/2-LayerBG.getHeight()/2);
		attachChild(LayerBG);
        
        // Replaces the centred position computed above, so the layer starts at the origin.
        this.setPosition(0,0);
        
        back=new Sprite(0, 0, ResourcesManager.getInstance().backButtonTextureRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager()) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Down and move events are consumed with no action, so the back button hides the
				// layer only on release.
				if (!pSceneTouchEvent.isActionUp()) {
					return true;
				}
				onHideLayer();
				SoundsAndMusic.mButtonClickSound.play();
				return true;
			}
		};
		back.setSize(50*ResourcesManager.getInstance().scalingFactorX,50*ResourcesManager.getInstance().scalingFactorY);
		// Local to the background, which the button moves with; the touch area is still registered
		// on this layer.
		back.setPosition(80,40);
		LayerBG.attachChild(back);
		
		registerTouchArea(back);
		
		
		final Text titleText=new Text(0 ,0 , ResourcesManager.getInstance().scoreFont, "INSTRUCTIONS", ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		titleText.setAnchorCenter(0, 0);
		// With the lower-left anchor, x centres the title horizontally and 420 fixes its bottom
		// edge.
		titleText.setPosition(BaseActivity.CAMERA_WIDTH/2-(titleText.getWidth()/2), 420);
        titleText.setHorizontalAlign(HorizontalAlign.CENTER);
        attachChild(titleText);
        
        final Text instructionText=new Text(0, 0, ResourcesManager.getInstance().scoreFont, "1.Drag and move the blade to kill " +
        		"\n all the insects approaching candies." +
        		"\n 2.There are three modes to play \n i.e Easy,Medium,Hard.", ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
        // Placed two title heights below the title's Y, e.g. 420 - 2 * 30 = 360 for a 30-high
        // title. Each \n starts a new line, and LEFT aligns those lines within the text block.
        instructionText.setPosition(BaseActivity.CAMERA_WIDTH/2-(instructionText.getWidth()/2), titleText.getY()-(titleText.getHeightScaled()*2));
        instructionText.setHorizontalAlign(HorizontalAlign.LEFT);
        attachChild(instructionText);
        	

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
