package com.talrovik.killinsect;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.List;

import com.talrovik.killinsect.enemies.EnemySprite;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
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

	/** Each touch goes down at its own time, as Android's do; the engine tells touches apart by it. */
	private long mDownTime;

	protected void touch(int pAction, float pX, float pY) {
		if (pAction == MotionEvent.ACTION_DOWN) {
			mDownTime++;
		}
		MotionEvent event = MotionEvent.obtain(mDownTime, mDownTime, pAction, pX, pY, 0);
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

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The given mode's item, from the main menu or the mode scene. */
	protected void tapMode(int pMode) {
		if (scene() instanceof MainMenuScene) {
			tap(MainMenuScene.menuChildScene.getChildByIndex(2));
		}
		tap(scene().getChildScene().getChildByIndex(pMode - 1));
	}

	/** Plays the given mode and waits until its game scene runs. */
	protected GameScene play(int pMode) {
		tapMode(pMode);
		idle(0.2);
		return (GameScene) scene();
	}

	/** A button of the layer's panel: the layer's child at pPanel, then that child's child at pButton. */
	protected IEntity layerButton(int pPanel, int pButton) {
		return ((Entity) layer().getChildByIndex(pPanel)).getChildByIndex(pButton);
	}

	protected void tapLayerButton(int pPanel, int pButton) {
		tap(layerButton(pPanel, pButton));
	}

	/** A finger that goes down at the top of the screen, slides over the entity and lifts back at the top: no tap on it. */
	protected void slideOver(IEntity pEntity) {
		float[] center = ((Entity) pEntity).getSceneCenterCoordinates();
		touch(MotionEvent.ACTION_DOWN, 640, 760);
		touch(MotionEvent.ACTION_MOVE, center[0], center[1]);
		touch(MotionEvent.ACTION_UP, 640, 760);
	}

	protected static Sprite blade(GameScene pGame) {
		if (pGame instanceof Mode2Game) {
			return ((Mode2Game) pGame).playerBlade;
		}
		return pGame instanceof Mode3Game ? ((Mode3Game) pGame).playerBlade : ((Mode1Game) pGame).playerBlade;
	}

	protected static List<Sprite> candies(GameScene pGame) {
		if (pGame instanceof Mode2Game) {
			return ((Mode2Game) pGame).candies;
		}
		return pGame instanceof Mode3Game ? ((Mode3Game) pGame).candies : ((Mode1Game) pGame).candies;
	}

	protected static List<EnemySprite> bugs(GameScene pGame) {
		if (pGame instanceof Mode2Game) {
			return ((Mode2Game) pGame).allBugsOnScreen;
		}
		return pGame instanceof Mode3Game ? ((Mode3Game) pGame).allBugsOnScreen : ((Mode1Game) pGame).allBugsOnScreen;
	}

	/** Waits for the first bug, drags the blade onto it, then off the field (off the pause button too). */
	protected void killABug(GameScene pGame) {
		while (bugs(pGame).isEmpty()) {
			idle(0.016);
		}
		float[] target = bugs(pGame).get(0).getSprite().getSceneCenterCoordinates();
		dragBlade(pGame, target[0], target[1]);
		idle(0.05);
		dragBlade(pGame, 640, -400);
	}

	protected void dragBlade(GameScene pGame, float pX, float pY) {
		float[] center = blade(pGame).getSceneCenterCoordinates();
		touch(MotionEvent.ACTION_DOWN, center[0], center[1]);
		touch(MotionEvent.ACTION_MOVE, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	/** Keeps the blade over the plate, where it kills every bug before the bug reaches a candy. */
	protected void guardCandies(GameScene pGame) {
		dragBlade(pGame, 620, 362);
	}

	/** Takes the blade off the field and waits until the bugs have eaten every candy. */
	protected void loseAllCandies(GameScene pGame) {
		dragBlade(pGame, 640, -400);
		for (int second = 0; second < 300 && !candies(pGame).isEmpty(); second++) {
			idle(1);
		}
	}
}
