/*
 * Animated insect sprite that spawns on the left or right screen edge at a random height and
 * attaches itself to the game scene. Each frame it steps toward the screen centre, at speed units
 * per second horizontally and 10 vertically. Removal is queued onto the engine's update thread.
 */
package com.talrovik.killinsect.enemies;

import com.badlogic.gdx.physics.box2d.Body;
import com.talrovik.killinsect.BaseActivity;
import com.talrovik.killinsect.GameScene;
import com.talrovik.killinsect.Managers.ResourcesManager;

import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class EnemySprite extends BaseEnemy {
	Body enemyBody;
	AnimatedSprite sprite;

// Constructor
	public EnemySprite(GameScene mGameScene,PhysicsWorld mPhysicsWorld, ITiledTextureRegion mTextureRegion,int pSpeed,int animSpeed) {
		super(mGameScene,mPhysicsWorld, mTextureRegion,pSpeed,animSpeed);
	}
	
	public void createSprite() {
		sprite = new AnimatedSprite(BaseActivity.CAMERA_WIDTH/4, BaseActivity.CAMERA_HEIGHT/4, 60, 60,
				textureRegion,ResourcesManager.getInstance().vbom) {
		
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				
				if(sprite.getY()>BaseActivity.CAMERA_HEIGHT/2-sprite.getHeightScaled()/2){
					sprite.setY(this.getY()-10*pSecondsElapsed);
				}
				if(sprite.getY()<BaseActivity.CAMERA_HEIGHT/2-sprite.getHeightScaled()/2){
					sprite.setY(this.getY()+10*pSecondsElapsed);
				}
				// The target is the camera centre minus half the scaled size. For example, with an
				// 800-wide camera and a 50-wide sprite the X target is 375, and a sprite at X 0
				// with speed 100 moves 1.6 in a 0.016-second frame.
				if(sprite.getX()<BaseActivity.CAMERA_WIDTH/2-sprite.getWidthScaled()/2){
					sprite.setX(this.getX()+speed*pSecondsElapsed);
					// Sprites moving right from the left edge are turned 180 degrees, and nothing
					// here turns them back.
					sprite.setRotation(180);
				}
				if(sprite.getX()>(BaseActivity.CAMERA_WIDTH/2-sprite.getWidthScaled()/2)){
					sprite.setX(this.getX()-speed*pSecondsElapsed);
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		sprite.setSize(ResourcesManager.getInstance().scalingFactorX*50, ResourcesManager.getInstance().scalingFactorY*50);
		Random rand = new Random();
		 // 0 picks the left edge and 1 the right edge, each with a random Y inside the camera
		 // height.
		 int r = rand.nextInt(2);
		float x1, y1;
		
		switch(r){
		case 0:
			 x1 = 0;
			 y1=rand.nextInt((int)BaseActivity.CAMERA_HEIGHT);
			break;
		case 1:
			x1=BaseActivity.CAMERA_WIDTH;
			y1=rand.nextInt((int)BaseActivity.CAMERA_HEIGHT);
			break;
		default:
			x1 = 0;
			y1 = 0;
			break;
	}
		sprite.setPosition(x1, y1);
		// Eleven equal durations cover tiles 0 through 10 inclusive and loop; the array length has
		// to match that tile count.
		sprite.animate(new long[]{animSpeed,animSpeed,animSpeed,animSpeed,animSpeed,animSpeed,animSpeed,animSpeed,animSpeed,animSpeed,animSpeed}, 0,10,true);
		gamescene.attachChild(sprite);
		
	}
	public AnimatedSprite getSprite(){
		return sprite;
	}
	
	
	@Override
	public void dispose() {
		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				// Posted to the update thread so the scene graph changes between frames, not while
				// it is being updated.
				gamescene.detachChild(sprite);
			}
		}, ResourcesManager.getInstance().activity.getEngine().isRunning());
		
	}
}
