package com.talrovik.killinsect;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android starts it and drives it with engine time and touches in camera
 * coordinates. The game's singletons live as long as the process, so each test class launches once
 * (surefire gives each class its own JVM).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected ActivityController<BaseActivity> controller;
	protected BaseActivity activity;

	protected void launch() {
		controller = Robolectric.buildActivity(BaseActivity.class).setup();
		activity = controller.get();
		idle(0.05);
	}

	protected static void idle(double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	protected Engine engine() {
		return activity.getEngine();
	}

	protected Scene scene() {
		return engine().getScene();
	}

	/** The layer shown on the camera's HUD, or null. */
	protected Scene layer() {
		HUD hud = engine().getCamera().getHUD();
		return hud == null ? null : hud.getChildScene();
	}

	protected void touch(int pAction, float pX, float pY) {
		MotionEvent event = MotionEvent.obtain(0, 0, pAction, pX, pY, 0);
		engine().onTouch(null, event);
		event.recycle();
	}

	protected void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	protected void tap(IEntity pEntity) {
		float[] center = ((Entity) pEntity).getSceneCenterCoordinates();
		tap(center[0], center[1]);
	}

	/** Plays the given mode from the main menu and waits until its game scene runs. */
	protected GameScene play(int pMode) {
		tap(MainMenuScene.menuChildScene.getChildByIndex(2));
		ModeScene modeScene = (ModeScene) scene();
		tap(((Scene) modeScene.getChildScene()).getChildByIndex(pMode - 1));
		idle(0.2);
		return (GameScene) scene();
	}
}
