/*
 * Runs a candy-defence round: bugs spawn on a schedule, a spinning blade the player drags kills
 * them for points, and a bug that touches one of six candies on a central plate removes that candy
 * and costs points. Each frame, onManagedUpdate calls prcessCollisionDetection, which spawns at
 * most one bug and resolves at most one blade kill, then ends the round as lost once the candies
 * list is empty. Three TimerHandlers registered in createScene raise the difficulty at 120 s and
 * 360 s and end the round as won at 840 s. Scores are kept in GameManager and mirrored in
 * scoreText, whose text is parsed back when deciding whether to store a Mode3 high score.
 */
package com.talrovik.killinsect;

import android.util.Log;

import com.talrovik.killinsect.Managers.GameManager;
import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;
import com.talrovik.killinsect.Managers.UserData;
import com.talrovik.killinsect.enemies.EnemySprite;
import com.talrovik.killinsect.layers.LevelFailed;
import com.talrovik.killinsect.layers.LevelWonLayer;
import com.talrovik.killinsect.layers.TimerLayer;
import com.talrovik.killinsect.music.SoundsAndMusic;
import com.jirbo.adcolony.AdColonyVideoAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

public class Mode3Game extends GameScene {

	private static final String TAG = Mode1Game.class.getSimpleName();
	Sprite playerBlade;

	Random random;

	/**
	 * Live bugs in spawn order; a bug leaves this list when the blade kills it or when it reaches
	 * a candy.
	 */
	ArrayList<EnemySprite> allBugsOnScreen;
	Sprite bloodStain;
	/**
	 * The candies the player defends; the round is lost once this list is empty, and entries are
	 * removed only in runnables posted to the update thread.
	 */
	ArrayList<Sprite> candies;
	Sprite candy1, candy2, candy3, candy4, candy5, candy6;
	int failcount;
	int wincount;
	/**
	 * Scene time in seconds after which the next bug may spawn; each spawn pushes it forward by
	 * interval.
	 */
	float startTime = 1.0f;
	float randomTime = 5.0f;
	/**
	 * Seconds between spawns: 1.5 at the start, cut to 1.0 by Timer1 and to 0.5 by Timer2.
	 */
	float interval = 1.5f;
	/**
	 * Passed with animSpeed to every new EnemySprite; Timer1 and Timer2 each add 10 here and take
	 * 10 from animSpeed, so the pair goes 90/20, then 100/10, then 110/0. Bugs already on screen
	 * keep the values they were built with.
	 */
	int mSpeed = 90;
	int animSpeed = 20;
	boolean AdDisplay = true;
	/**
	 * When true, the first bug checked in the next pass counts as hit whether or not the blade
	 * overlaps it; every hit resets it to false.
	 */
	boolean collision = false;

	
	TimerHandler Timer1, Timer2, Timer3;

	@Override
	protected void addToScore(int i) {
		super.addToScore(i);
	}

	@Override
	protected int getScore() {
		return super.getScore();
	}

	@Override
	public void createScene() {

		super.createScene();

		SceneManager.getInstance().setScene(this);
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		// With move binding, move events keep going to the blade after a down on it, even when a
		// fast drag carries the finger outside the sprite, so the blade can follow the finger.
		setTouchAreaBindingOnActionMoveEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		random = new Random();
		allBugsOnScreen = new ArrayList<EnemySprite>();
		candies = new ArrayList<Sprite>();

		// Must run after candies is created, because it fills that list.
		placeCandies();

		Text scoreLabel = new Text(
				0,
				0,
				ResourcesManager.getInstance().scoreFont,
				"Score: ",
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		scoreLabel.setPosition(BaseActivity.CAMERA_WIDTH / 2
				- scoreLabel.getWidthScaled() / 2, scoreLabel
				.getHeightScaled());
		// The ten-character start string reserves room in the Text for up to ten glyphs; it is
		// replaced by 0 at once, and later scores must fit in that length.
		scoreText = new Text(
				scoreLabel.getX() + scoreLabel.getWidthScaled() + 5,
				scoreLabel.getHeightScaled(),
				ResourcesManager.getInstance().scoreFont,
				"0123456789",
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		scoreText.setText(String.valueOf(0));

		attachChild(scoreLabel);
		attachChild(scoreText);

		Text highscoreText = new Text(
				0,
				0,
				ResourcesManager.getInstance().scoreFont,
				"HighScore: ",
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		highscoreText.setPosition(BaseActivity.CAMERA_WIDTH
				- highscoreText.getWidthScaled() * 1.5f, highscoreText
				.getHeightScaled());
		// Shows the stored Mode3 high score as it is when the scene is created; it is not
		// refreshed during the round.
		Text highScore = new Text(
				highscoreText.getX() + highscoreText.getWidthScaled(),
				highscoreText.getHeightScaled(),
				ResourcesManager.getInstance().scoreFont,
				String.valueOf(UserData.getInstance().getHighScoreForMode3()),
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());

		attachChild(highscoreText);
		attachChild(highScore);

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// 2 * 60 * 1000 = 120000 ms, the same two minutes after which Timer1 fires.
				createTimer(2 * 60 * 1000);
			}
		});

		createPlayer();

		ITimerCallback Timer1Callback = new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}

				});
				// Stops scene updates, and with them spawning and collision checks, while the
				// TimerLayer is shown with mHandlerToRestatTimer.
				setIgnoreUpdate(true);			
				SceneManager
						.getInstance()
						.showGameLayer(
								TimerLayer.getInstance()
										.setTime(120000)
										.setCallbackHandlerToRestartCountDown(
												mHandlerToRestatTimer), false,
								true, true);
				
				// First step: the spawn gap drops from 1.5 s to 1.0 s, mSpeed goes from 90 to 100
				// and animSpeed from 20 to 10.
				mSpeed = mSpeed +10;
				interval = 1.0f;
				animSpeed = animSpeed -10;

			}
		};


		// Fires once, after 120 s of scene update time.
		Timer1 = new TimerHandler(120.0f, Timer1Callback);
		
		
		ITimerCallback Timer2Callback = new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}

				});
				
				setIgnoreUpdate(true);
				SceneManager
						.getInstance()
						.showGameLayer(
								TimerLayer.getInstance()
										.setTime(240000)
										.setCallbackHandlerToRestartCountDown(
												mHandlerToRestatTimer), false,
								true, true);

				// Second step: the gap becomes 0.5 s, and after Timer1 has run mSpeed is 110 and
				// animSpeed 0.
				mSpeed = mSpeed +10;
				interval = 0.5f;
				animSpeed = animSpeed -10;
				
			}

		};

		// Fires at 360 s, 240 s after Timer1.
		Timer2 = new TimerHandler(360.0f, Timer2Callback);
		
		// Game over timer after 14 minutes
		
		ITimerCallback Timer3Callback = new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}

				});
				
				setIgnoreUpdate(true);
				if (!UserData.getInstance().isSoundMuted())
					SoundsAndMusic.mLevelWon.play();

				// The Mode3 high score is written only when the on-screen score exceeds 200 and the
				// stored one.
				if (Integer.parseInt(scoreText.getText().toString()) > 200
						&& Integer.parseInt(scoreText.getText().toString()) > UserData.getInstance().getHighScoreForMode3()) {
					UserData.getInstance().setHighScoreForMode3(Integer.parseInt(scoreText.getText().toString()));
				}
				// A static counter on BaseActivity, so Mode3 wins are tallied across rounds.
				BaseActivity.WinCount3++;
				
				SceneManager.getInstance().showGameLayer(new LevelWonLayer(),
						false, true, true);
			}
		};
		
		// Fires at 840 s, 480 s after Timer2, and ends the round as won.
		Timer3 = new TimerHandler(840.0f, Timer3Callback);

		registerUpdateHandler(Timer1);
		registerUpdateHandler(Timer2);
		registerUpdateHandler(Timer3);
		
		}

	@Override
	public void onBackKeyPressed() {

		// Save score only if it is greater than 50
		if (Integer.parseInt(scoreText.getText().toString()) > 50) {
			// Stored only when the score is above both 50 and the current best: 60 over a best of
			// 40 is saved, while 45 never is.
			if (Integer.parseInt(scoreText.getText().toString()) > UserData
					.getInstance().getHighScoreForMode3()) {
				UserData
						.getInstance()
						.setHighScoreForMode3(
								Integer.parseInt(scoreText.getText()
										.toString()));
			}
		}

		// Clears the GameManager score before leaving, so the next round starts from zero.
		GameManager.getInstance().resetGame();
		super.onBackKeyPressed();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MODE3;
	}

	@Override
	public void disposeScene() {
		super.disposeScene();
		// The TimerLayer singleton was handed this scene's restart handler by the stage timers, so
		// its handler is reset here as well.
		TimerLayer.getInstance().resetHandler();

	}

	/**
	 * Builds the draggable blade: a square of 60 × scalingFactorX per side, offset by its own
	 * height from the screen centre on y, spinning without end, drawn at z-index 1 and registered
	 * as a touch area.
	 */
	private void createPlayer() {

		playerBlade = new Sprite(0, 0, resourcesManager.playerTextureRegion,
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionMove()) {

					// With the anchor at the bottom-left corner (set below), subtracting half the
					// size centres the blade on the finger; only move events reposition it, so a
					// plain tap leaves it in place.
					playerBlade.setPosition(
							pSceneTouchEvent.getX()
									- playerBlade.getWidthScaled() / 2,
							pSceneTouchEvent.getY()
									- playerBlade.getHeightScaled() / 2);

				}
				// Returns true for every event, so the touch is consumed here.
				return true;
			}
		};

		playerBlade.setSize(60 * resourcesManager.scalingFactorX,
				60 * resourcesManager.scalingFactorX);
		playerBlade.setPosition(
				BaseActivity.CAMERA_WIDTH / 2 - playerBlade.getWidthScaled()
						/ 2,
				BaseActivity.CAMERA_HEIGHT / 2 + playerBlade.getHeightScaled());

		playerBlade.setRotationCenter(playerBlade.getWidthScaled() / 2,
				playerBlade.getHeightScaled() / 2);
		// Anchor 0,0 makes setPosition refer to the bottom-left corner, which the drag arithmetic
		// above relies on.
		playerBlade.setAnchorCenter(0, 0);
		LoopEntityModifier loopEntityModifier = new LoopEntityModifier(
				new RotationModifier(2f, -360, 360));
		playerBlade.registerEntityModifier(loopEntityModifier);
		playerBlade.setZIndex(1);
		sortChildren();

		registerTouchArea(playerBlade);
		attachChild(playerBlade);
	}

	private void prcessCollisionDetection() {
		Log.d(TAG, "prcessCollisionDetection()");

		// Elapsed time is rounded before the comparison: with startTime 1.0 a bug spawns once 1.5
		// s have passed (round gives 2) and startTime becomes 2.5; the next spawns at 2.5 s (round
		// gives 3), and startTime becomes 4.0.
		if (Math.round(getSecondsElapsedTotal()) > startTime) {
			// create a bug and set it to fly
			allBugsOnScreen.add(createABug());
			startTime = startTime + interval;
			
		}

		if (allBugsOnScreen == null || allBugsOnScreen.isEmpty()) {
			/* Nothing to do */

		} else {

			Log.d(TAG, "prcessCollisionDetection(), allBugsOnScreen#size:"
					+ allBugsOnScreen.size());

				for (Iterator<EnemySprite> iterator = allBugsOnScreen
						.iterator(); iterator.hasNext();) {

					EnemySprite anyBug;
					// the list may have been changed while iterating; stop then
					try {
						anyBug = iterator.next();
					} catch (Exception e) {
						e.printStackTrace();

						anyBug = null;
					}
					if (anyBug == null) {
						break;
					}
					Log.d(TAG,
							"onManagedUpdate() - if(iterator.hasNext()), collision:"
									+ collision);
					Log.d(TAG,
							"onManagedUpdate() - if(iterator.hasNext()), collidesWith:"
									+ playerBlade.collidesWith(anyBug.getSprite()));

					// A blade overlap or a pending collision flag counts as a kill worth 1 point;
					// the stain is drawn where the killed bug's sprite was.
					if (playerBlade.collidesWith(anyBug.getSprite())
							|| collision) {
						if (!UserData.getInstance().isSoundMuted())
							SoundsAndMusic.mkillInsect.play();
						// bug is hit, increment score and remove anyBug
						GameManager.getInstance().incrementScore(1);
						scoreText.setText(String.valueOf(GameManager
								.getInstance().getCurrentScore()));
						anyBug.dispose();
						// Remove anyBug object reference from
						// bugs array list
						allBugsOnScreen.remove(anyBug);
						createBloodStain(anyBug.getSprite().getX(), anyBug
								.getSprite().getY());

						// Reset the collision to FALSE and stop the collision
						// detection for this update
						collision = false;

						// Returning is required: the bug was taken out with list.remove rather
						// than iterator.remove, so advancing the iterator would throw
						// ConcurrentModificationException. It also caps blade kills at one per
						// frame.
						return;

					} else {
						// Candy removal is posted to the update thread so candies is not changed
						// while this loop walks it; the loop itself only disposes the bug and
						// drops it through the iterator.
						for (final Sprite c : candies) {
							if (c.collidesWith(anyBug.getSprite())) {

								activity.runOnUpdateThread(new Runnable() {

									@Override
									public void run() {
										if (!UserData.getInstance()
												.isSoundMuted())
											SoundsAndMusic.mStarPick.play();
										c.detachSelf();
										candies.remove(c);

										// Eating costs 5 points when the score is above 5,
										// otherwise 1 while it is positive, so this path never
										// drives it below zero: 7 becomes 2, 3 becomes 2, and 0
										// stays 0.
										if (GameManager.getInstance()
												.getCurrentScore() > 5)
											GameManager.getInstance()
													.decrementScore(5);
										else if (GameManager.getInstance()
												.getCurrentScore() > 0)
											GameManager.getInstance()
													.decrementScore(1);
										scoreText.setText(String.valueOf(GameManager
												.getInstance().getCurrentScore()));
									}
								});
								// bug collided with candie, decrement score,
								// remove candie and remove anyBug
								anyBug.dispose();
								// The bug is gone with its first candy; the iterator removes it, so
								// the pass goes on with the next bug.
								iterator.remove();

								break;
							}
						}
						// A bug that touches neither the blade nor a candy stays in the list, and
						// the pass moves on to the next bug.
						continue;
					}

				}

		}

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		Log.d(TAG, "onManagedUpdate()");

		prcessCollisionDetection();
		// do game over while candie is empty
		if (candies.isEmpty()) {
			// countDownTimer comes from the parent scene; it is cancelled and dropped so the round
			// clock stops.
			countDownTimer.cancel();
			countDownTimer = null;
			if (!UserData.getInstance().isSoundMuted())
				SoundsAndMusic.mlevelFailed.play();

			// Uses the same 50-point floor as the back key, and reads the text before GameManager
			// is reset.
			if (Integer.parseInt(scoreText.getText().toString()) > 50
					&& Integer.parseInt(scoreText.getText().toString()) > UserData.getInstance().getHighScoreForMode3()) {
				UserData.getInstance().setHighScoreForMode3(Integer.parseInt(scoreText.getText().toString()));
			}

			GameManager.getInstance().resetGame();

			// Stops further onManagedUpdate calls, so this block runs only once; a second pass
			// would call cancel on the nulled countDownTimer.
			setIgnoreUpdate(true);

			// Show an ad on every third failure when ads are enabled
			BaseActivity.FailCount3++;
			// FailCount3 is static, so the count spans rounds: the 3rd, 6th and 9th failures
			// qualify. AdColony is used when BaseActivity reports an ad ready; otherwise a RevMob
			// fullscreen ad is shown on the UI thread.
			if (BaseActivity.AdsEnabled && BaseActivity.FailCount3 % 3 == 0) {
				if (BaseActivity.isAdcolonyAdAvailable) {
					final AdColonyVideoAd ad3 = new AdColonyVideoAd(
							BaseActivity.ZONE_ID).withListener(activity);
					ad3.show();
				}

				else {

					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {

							activity.revmob.showFullscreen(activity);

						}

					});

				}
			}
			if (AdDisplay)
				AdDisplay = false;
			else
				AdDisplay = true;

			pause.setVisible(false);
			SceneManager.getInstance().showGameLayer(new LevelFailed(), false,
					true, true);

		}

	}

	/**
	 * nextInt(4) yields 0 to 3, so each of the four textures is equally likely and the default
	 * case is never reached. Each bug is built with the current mSpeed and animSpeed, and z-index
	 * 1 with a re-sort draws it above the plate and the candies.
	 */
	private EnemySprite createABug() {

		EnemySprite anyBug;

		int randomBug = random.nextInt(4);
		switch (randomBug) {

		case 0:
			anyBug = new EnemySprite(this, physicsWorld,
					resourcesManager.ant_region, mSpeed, animSpeed);
			break;
		case 1:
			anyBug = new EnemySprite(this, physicsWorld,
					resourcesManager.bee_region, mSpeed, animSpeed);
			break;
		case 2:
			anyBug = new EnemySprite(this, physicsWorld,
					resourcesManager.bug_region, mSpeed, animSpeed);
			break;
		case 3:
			anyBug = new EnemySprite(this, physicsWorld,
					resourcesManager.honeybee_region, mSpeed, animSpeed);
			break;

		default:
			anyBug = new EnemySprite(this, physicsWorld,
					resourcesManager.ant_region, mSpeed, animSpeed);
			break;

		}

		anyBug.getSprite().setZIndex(1);
		sortChildren();
		return anyBug;
	}

	/**
	 * Centres a 100 × 100 plate and lays six candies at fixed offsets from the plate's position.
	 * These six are the only sprites ever added to candies, so losing all six ends the round.
	 */
	private void placeCandies() {

		Sprite plateSprite = new Sprite(0, 0,
				resourcesManager.plate_region,
				activity.getVertexBufferObjectManager());

		plateSprite.setSize(100, 100);
		plateSprite.setPosition(
				BaseActivity.CAMERA_WIDTH / 2 - plateSprite.getWidthScaled()
						/ 2,
				BaseActivity.CAMERA_HEIGHT / 2 - plateSprite.getHeightScaled()
						/ 2);

		candy1 = new Sprite(plateSprite.getX() + 20, plateSprite.getY(),
				resourcesManager.candy1_region,
				activity.getVertexBufferObjectManager());
		candy2 = new Sprite(plateSprite.getX() + plateSprite.getWidthScaled()
				- 40, plateSprite.getY(), resourcesManager.candy2_region,
				activity.getVertexBufferObjectManager());
		candy3 = new Sprite(plateSprite.getX() + plateSprite.getWidthScaled()
				/ 2 - 45,
				plateSprite.getY() + plateSprite.getHeightScaled() / 2 - 22,
				resourcesManager.candy3_region,
				activity.getVertexBufferObjectManager());
		candy4 = new Sprite(plateSprite.getX() + plateSprite.getWidthScaled()
				/ 2 - 20,
				plateSprite.getY() + plateSprite.getHeightScaled() - 45,
				resourcesManager.candy4_region,
				activity.getVertexBufferObjectManager());
		candy5 = new Sprite(plateSprite.getX() + plateSprite.getWidthScaled()
				- 45,
				plateSprite.getY() + plateSprite.getHeightScaled() - 45,
				resourcesManager.candy5_region,
				activity.getVertexBufferObjectManager());
		candy6 = new Sprite(
				plateSprite.getX() + plateSprite.getWidthScaled() / 2,
				plateSprite.getY() + plateSprite.getHeightScaled() / 2 - 22,
				resourcesManager.candy6_region,
				activity.getVertexBufferObjectManager());

		candy1.setSize(20, 45);
		candy2.setSize(25, 45);
		candy3.setSize(45, 45);
		candy4.setSize(20, 45);
		candy5.setSize(45, 45);
		candy6.setSize(45, 45);

		attachChild(plateSprite);
		attachChild(candy1);
		attachChild(candy2);
		attachChild(candy3);
		attachChild(candy4);
		attachChild(candy5);
		attachChild(candy6);

		candies.add(candy1);
		candies.add(candy2);
		candies.add(candy3);
		candies.add(candy4);
		candies.add(candy5);
		candies.add(candy6);

	}

	/**
	 * Makes a bonus candy in one of four corner regions with a random texture. It fades in over 1
	 * s, holds for 4 s and fades out over 1 s, and it stays attached unless a bug touches it. It
	 * is not added to candies, so it never counts toward game over. On every frame that a bug
	 * overlaps it, 5 points are taken when the score is above 5.
	 */
	private void createRandomCandy() {

		float yValue, xValue;
		ITextureRegion candyTextureRegion;
		int randomPos = random.nextInt(4);
		switch (randomPos) {

		case 0:

			xValue = getRandomInt(100, 300);
			yValue = getRandomInt(100, 200);
			break;

		case 1:
			xValue = getRandomInt(100, 300);
			// The bounds come high first; getRandomInt still copes with min > max, because the
			// span max - min + 1 is -99, which gives a value from H - 199 to H - 100 for camera
			// height H.
			yValue = getRandomInt((int) BaseActivity.CAMERA_HEIGHT - 100,
					(int) BaseActivity.CAMERA_HEIGHT - 200);
			break;

		case 2:

			xValue = getRandomInt((int) BaseActivity.CAMERA_WIDTH - 200,
					(int) BaseActivity.CAMERA_WIDTH - 100);
			yValue = getRandomInt(100, 200);
			break;

		case 3:

			xValue = getRandomInt((int) BaseActivity.CAMERA_WIDTH - 200,
					(int) BaseActivity.CAMERA_WIDTH - 100);
			yValue = getRandomInt((int) BaseActivity.CAMERA_HEIGHT - 100,
					(int) BaseActivity.CAMERA_HEIGHT - 200);
			break;

		default:

			xValue = getRandomInt(100, 300);
			yValue = getRandomInt(100, 200);
			break;
		}

		int randomCandy = random.nextInt(6);
		switch (randomCandy) {

		case 0:

			candyTextureRegion = resourcesManager.candy1_region;
			break;

		case 1:
			candyTextureRegion = resourcesManager.candy2_region;
			break;
		case 2:
			candyTextureRegion = resourcesManager.candy3_region;
			break;
		case 3:
			candyTextureRegion = resourcesManager.candy4_region;
			break;
		case 4:
			candyTextureRegion = resourcesManager.candy5_region;
			break;
		case 5:
			candyTextureRegion = resourcesManager.candy6_region;
			break;

		default:
			candyTextureRegion = resourcesManager.candy1_region;
			break;

		}

		Sprite randomCandy1 = new Sprite(xValue, yValue, candyTextureRegion,
				activity.getVertexBufferObjectManager()) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				super.onManagedUpdate(pSecondsElapsed);

				if (allBugsOnScreen == null || allBugsOnScreen.isEmpty()) {
					/* Nothing to do */

				} else {

					for (final EnemySprite anyBug1 : allBugsOnScreen) {

						if (this.collidesWith(anyBug1.getSprite())) {
							// bug collided with candie, decrement score and
							// remove candie
							activity.runOnUpdateThread(new Runnable() {

								@Override
								public void run() {

									detachSelf();
								}
							});
							if (GameManager.getInstance().getCurrentScore() > 5)
								GameManager.getInstance().decrementScore(5);

						}
					}
				}

			}
		};
		randomCandy1.setSize(45, 45);
		randomCandy1.registerEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(1, 0, 1),
				new DelayModifier(4), new AlphaModifier(1, 1,
						0)));

		attachChild(randomCandy1);
	}

	/**
	 * Inclusive at both ends: for 100..300, floor(random × 201) is 0..200, so the result is
	 * 100..300.
	 */
	private int getRandomInt(int min, int max) {
		return (int) (Math.floor(Math.random() * (max - min + 1)) + min);
	}

	/**
	 * Only the latest stain is held in bloodStain; each stain removes itself through its own
	 * modifier listener.
	 */
	private void createBloodStain(float x, float y) {
		bloodStain = new Sprite(0, 0,
				resourcesManager.stainTextureRegion,
				activity.getVertexBufferObjectManager());
		bloodStain.setSize(100, 80);
		bloodStain.setPosition(x, y);
		bloodStain.setRotationCenter(bloodStain.getWidthScaled() / 2,
				bloodStain.getHeightScaled() / 2);
		bloodStain.setAnchorCenter(0, 0);
		// Anchored at the bottom-left corner and turned 90 degrees about its centre.
		bloodStain.setRotation(90);

		// Fades from full to half opacity over 1 s. The detach is posted to the update thread so
		// the stain is not removed while the scene is still updating its children.
		bloodStain.registerEntityModifier(new AlphaModifier(1,
				1, 0.5f, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						activity.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								pItem.detachSelf();
							}
						});

					}

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

				}));
		attachChild(bloodStain);
	}

}
