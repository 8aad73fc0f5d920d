/*
 * Serves as the base for every scene. The constructor copies the engine, activity, vertex buffer
 * manager and camera out of the ResourcesManager singleton and then calls createScene, so
 * ResourcesManager must be prepared before any scene is constructed.
 */
package com.talrovik.killinsect;

import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Extend this class.
 */

public abstract class BaseScene extends Scene
{

	protected Engine engine;
	protected BaseActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;
 
	public BaseScene()
	{
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// createScene runs before subclass field initializers, so it must not rely on them.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
