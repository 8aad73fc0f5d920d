/* Stand-in for AndEngine's IEntity (stubs/): the members that the game and the stand-in call through this type. */
package org.andengine.entity;

public interface IEntity {

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	void setSize(float pWidth, float pHeight);

	float getWidthScaled();

	float getHeightScaled();

	IEntity getParent();

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	void onUpdate(float pSecondsElapsed);

	/** Lower-left x, lower-left y, upper-right x, upper-right y of this entity's box, in scene coordinates. */
	float[] getSceneBounds();
}
