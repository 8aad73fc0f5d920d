/*
 * Abstract enemy that stores the scene, texture region, movement speed and frame duration, then
 * has its subclass build the sprite during construction; subclasses also return and remove that
 * sprite.
 */
package com.talrovik.killinsect.enemies;

import com.talrovik.killinsect.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public abstract class BaseEnemy {
	
	protected GameScene gamescene;
	protected int speed;
	protected int animSpeed;
	protected ITiledTextureRegion textureRegion;
	
//Constructor	
	public BaseEnemy(GameScene mGameScene,PhysicsWorld mPhyicsWorld,ITiledTextureRegion mTextureRegion,int mSpeed,int animSpeed){
		this.gamescene=mGameScene;
		this.textureRegion=mTextureRegion;
		this.speed=mSpeed;
		this.animSpeed=animSpeed;
		// Runs before any subclass constructor body, so createSprite can rely only on the fields
		// set above.
		createSprite();
	}
	
	public abstract void createSprite();
	public abstract Sprite getSprite();
	public abstract void dispose();
}
