/*
 * Shows a level selector over a white background, sized to the camera dimensions BaseActivity
 * published, and sends the back key to the menu scene. Nothing needs releasing on dispose.
 */
package com.talrovik.killinsect;

import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;

import org.andengine.entity.scene.background.Background;
import org.andengine.util.adt.color.Color;

public class LevelScene extends BaseScene
{

	@Override
	public void createScene()
	{

		this.setBackground(new Background(Color.WHITE));

		// Built during BaseScene's constructor, so CAMERA_WIDTH and CAMERA_HEIGHT must already be
		// set.
		LevelSelector levelSelector = new LevelSelector(
				20,
				1,
				(int) BaseActivity.CAMERA_WIDTH,
				(int) BaseActivity.CAMERA_HEIGHT,
				this, ResourcesManager.getInstance().activity.getEngine());

		levelSelector.show();
	}

	@Override
	public void onBackKeyPressed()
	{

		SceneManager.getInstance().loadMenuScene(
				ResourcesManager.getInstance().engine);

	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_LEVEL;
	}

	@Override
	public void disposeScene()
	{

	}

}
