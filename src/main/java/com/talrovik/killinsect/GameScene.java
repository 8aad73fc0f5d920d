/*
 * Provides a shared game scene with a full-screen background, a fixed-step physics world, a pause
 * button and a seconds countdown, plus an optional score HUD. Its single instance is built when
 * the class loads, which runs BaseScene's constructor, so ResourcesManager must be ready before
 * getInstance is first called. The pause button saves the shown seconds to GameManager, stops the
 * timer, freezes scene updates and opens PauseLayer with a handler on the main looper. A message
 * to that handler restarts the countdown with msg.what milliseconds.
 */
package com.talrovik.killinsect;

import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.talrovik.killinsect.Managers.GameManager;
import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;
import com.talrovik.killinsect.layers.PauseLayer;
import com.talrovik.killinsect.music.SoundsAndMusic;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class GameScene extends BaseScene
{
	protected HUD gameHUD;

	public Sprite Background;
	public CountDownTimer countDownTimer;
	private static final GameScene INSTANCE = new GameScene();
	protected int score = 0;
	protected AutoParallaxBackground gamebg;
	protected Handler mHandlerToRestatTimer;
	protected ParallaxBackground.ParallaxEntity moveParallaxEntity;
	public static GameScene getInstance()
	{
		return INSTANCE;
	}

	private void createBackground()
	{
		Background = new Sprite(0, 0, resourcesManager.game_background_region, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera)
			{

				super.preDraw(pGLState, pCamera);
				// Turns on GL dithering just before this sprite draws, which softens banding in
				// the background image.
				pGLState.enableDither();
			}
		};
		Background.setSize(BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT);
		// With the anchor at the lower-left corner and a size equal to the camera's, the centering
		// offset comes out as 0, for example (1280/2 - 1280/2, 768/2 - 768/2) = (0, 0).
		Background.setAnchorCenter(0, 0);
		Background.setPosition(camera.getWidth() / 2 - Background.getWidth() / 2,
				camera.getHeight() / 2 - Background.getHeight() / 2);
		this.attachChild(Background);
	}

	/**
	 * Attaches the score label and value to the camera's HUD, so they stay fixed on screen;
	 * disposeScene detaches it again.
	 */
	private void createHUD()
	{
		gameHUD = new HUD();
		// Score label
		final Text scoreLabel = new Text(10, BaseActivity.CAMERA_HEIGHT / 4 - 20 * ((ResourcesManager.getInstance().scalingFactorY)),
				ResourcesManager.getInstance().scoreFont, "Score: ", ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		gameHUD.attachChild(scoreLabel);
		// Score value
		scoreText = new Text(scoreLabel.getX() + scoreLabel.getWidthScaled() + 5, BaseActivity.CAMERA_HEIGHT / 4 - 20
				* ((ResourcesManager.getInstance().scalingFactorY)), ResourcesManager.getInstance().scoreFont, "0123456789",
				ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		scoreText.setText(String.valueOf(0));
		gameHUD.attachChild(scoreText);
		
		

		camera.setHUD(gameHUD);
	}

	/* PRIMITIVES FOR THE HUD */
	public Text scoreText;

	/* END OF PRIMITIVES FOR THE HUD */

	public Sprite pause;

	public Text seconds;

	protected void addToScore(int points)
	{
		score += 1;
		// The leading space uses one of the ten reserved characters, leaving nine for digits.
		scoreText.setText(" "+score);

	}

	protected PhysicsWorld physicsWorld;

	private void createPhysics()
	{
		// Steps 60 times a second. As a registered update handler, it stops stepping while the
		// scene ignores updates, as it does when paused.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		registerUpdateHandler(physicsWorld);
	}

	protected int getScore()
	{
		return score;
	}

	@Override
	public void createScene()
	{
		createBackground();
		createPhysics();
		Looper mainLooper = activity.getMainLooper();
		// Restarts the countdown with the duration carried in msg.what
		mHandlerToRestatTimer = new Handler(mainLooper)
		{

			@Override
			public void handleMessage(Message msg)
			{
				if (msg != null)
				{
					int duration = msg.what;
					createTimer(duration);
				}
			}
		};

		pause = new Sprite(0, 0, ResourcesManager.getInstance().pauseButtonTextureRegion,
				ResourcesManager.getInstance().activity.getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// A tap pauses once, on its action up.
				if (!pSceneTouchEvent.isActionUp())
				{
					return true;
				}
				SoundsAndMusic.mPauseButtonClick.play();

				if (countDownTimer != null && seconds != null)
				{
					// seconds only ever holds digits written by createTimer or the initial 0, so
					// the parse succeeds. Once the countdown has finished, the timer is null and
					// no time is saved.
					GameManager.getInstance().setSecondsLeft(Integer.parseInt(seconds.getText().toString()));
					countDownTimer.cancel();
				}
				// Freezes the physics world and child updates while the pause layer is shown.
				GameScene.this.setIgnoreUpdate(true);

				SceneManager.getInstance().showGameLayer(
						PauseLayer.getInstance().setCallbackHandlerToRestartCountDown(mHandlerToRestatTimer), false, true, true);
				return true;
			}

		};

		pause.setSize(30 * (ResourcesManager.getInstance().scalingFactorX), 30 * (ResourcesManager.getInstance().scalingFactorY));
		// The "Time Left: " label goes two button widths to the right of the button, and the value
		// follows directly after the label.
		pause.setPosition(80, 40);

		registerTouchArea(pause);
		this.attachChild(pause);

		final Text timerText = new Text(0, 0, ResourcesManager.getInstance().scoreFont, "Time Left: ",
				ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		timerText.setPosition(pause.getX() + 2.0f * pause.getWidthScaled(), timerText.getHeightScaled());
		this.attachChild(timerText);

		seconds = new Text(timerText.getX() + timerText.getWidthScaled(),
				timerText.getHeightScaled(), ResourcesManager.getInstance()
						.scoreFont, "0123456789", ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		seconds.setText(String.valueOf(0));
		this.attachChild(seconds);
		
		
		

	}
	

	protected void cancelTimer()
	{
		if (countDownTimer != null)
		{
			countDownTimer.cancel();
		}
		// The field is nulled after cancelling, so later checks, such as the pause button's, see
		// no running countdown.
		countDownTimer = null;
	}

	protected void createTimer( final long timeRemaining)
	{
		Log.d("COUNTDOWNTIMER ", "createTimer(" + timeRemaining + ")");

		
		// Cancelling first leaves at most one countdown writing to seconds.
		cancelTimer();
		countDownTimer = new CountDownTimer(timeRemaining, 1000)
		{

			@Override
			public void onTick(long millisUntilFinished)
			{
				Log.d("COUNTDOWNTIMER ", String.valueOf(millisUntilFinished / 1000));
				// Integer division truncates, so 29,500 ms left shows 29.
				seconds.setText(String.valueOf(millisUntilFinished / 1000));
				Log.v("GAme Scene", String.valueOf(millisUntilFinished / 1000));			
				
			}

			@Override
			public void onFinish()
			{
				Log.d("COUNTDOWNTIMER ", "onFinish()");
				seconds.setText(String.valueOf(0));
				// Clearing the field makes the pause button skip saving time after the countdown
				// ends.
				cancelTimer();
			}
		};
		countDownTimer.start();
		 
		
	
	}

	@Override
	public void onBackKeyPressed()
	{
		// Back leaves the game for the mode scene.
		SceneManager.getInstance().loadModeScene(engine);

	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene()
	{
		// Detaches the HUD so the score does not stay drawn over the next scene.
		camera.setHUD(null);
	}
}
