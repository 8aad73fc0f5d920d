package com.talrovik.killinsect;

import com.talrovik.killinsect.Managers.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shown while a game scene is being built: the loading background over the whole camera.
 */
public class LoadingScene extends BaseScene
{

	@Override
	public void createScene()
	{
		attachChild(new Sprite(camera.getWidth() / 2, camera.getHeight() / 2, camera.getWidth(), camera.getHeight(),
				resourcesManager.loadingSceneTextureRegion, vbom));
	}

	@Override
	public void onBackKeyPressed()
	{
		// Back does nothing while loading.
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene()
	{
	}
}
