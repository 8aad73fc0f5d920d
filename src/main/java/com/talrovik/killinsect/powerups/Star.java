/*
 * Builds a star sprite at the given x and a quarter of the camera height, sized by the resource
 * scaling factors, then slides it left for five seconds. resetPosition later puts it back at the
 * right edge at that same height.
 */
package com.talrovik.killinsect.powerups;

import com.talrovik.killinsect.BaseActivity;
import com.talrovik.killinsect.GameScene;
import com.talrovik.killinsect.Managers.ResourcesManager;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.sprite.Sprite;

public class Star {
	
	public Sprite starSprite;
	
	public Star(GameScene gameScene, float x)
	{	
		starSprite = new Sprite( x, BaseActivity.CAMERA_HEIGHT/4.0F , ResourcesManager.getInstance().starTextureRegion,
				ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		starSprite.setSize(ResourcesManager.getInstance().scalingFactorX*30, ResourcesManager.getInstance().scalingFactorY*30);
		// Moves over five seconds from the current x to a full camera width beyond the left edge.
		starSprite.registerEntityModifier(new MoveXModifier(5, starSprite.getX(), - BaseActivity.CAMERA_WIDTH));
		gameScene.attachChild(starSprite);
		
	}
	
	public void resetPosition()
	{
		starSprite.setPosition(BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT/4.0F);
	}
	
	
}
