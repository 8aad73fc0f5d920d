/*
 * A game scene in which bugs spawn on a timed schedule around a plate of six candies, and the
 * player drags a spinning blade over them to score. Each frame, onManagedUpdate calls the
 * collision pass, which spawns due bugs, kills one bug the blade touches and lets a bug that
 * touches a candy take that candy and some score. The run fails once the candy list is empty.
 * Three timers raise the bug speed and spawn rate at 120 and 360 seconds and declare the level won
 * at 840 seconds. The score lives in GameManager and is mirrored in scoreText, whose text is
 * parsed back whenever a high score is saved.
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
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class Mode2Game extends GameScene {

	private static final String TAG = Mode1Game.class.getSimpleName();

	/**
	 * Elapsed scene seconds after which the next bug spawns; each spawn moves it on by interval.
	 */
	float startTime = 1.0f;
	/**
	 * Seconds between spawns; the speed-up timers lower it from 1.5 to 1.0 and then to 0.5.
	 */
	float interval = 1.5f;
	/**
	 * Passed to every new EnemySprite together with animSpeed; each speed-up adds 10 here and
	 * subtracts 10 from animSpeed, so the pairs go 80/30, then 90/20, then 100/10.
	 */
	int mSpeed = 80;
	int animSpeed = 30;

	Sprite playerBlade;
	Sprite bloodStain;
	Sprite candy1, candy2, candy3, candy4, candy5, candy6;
	/**
	 * Candies still on the plate; a candy leaves this list only when a bug touches it, and an
	 * empty list fails the run.
	 */
	ArrayList<Sprite> candies;

	boolean collision = false;

	Random random;
	/**
	 * Live bugs scanned every frame; killed bugs and bugs that reach a candy are removed.
	 */
	ArrayList<EnemySprite> allBugsOnScreen;
	boolean AdDisplay = true;

	/**
	 * Registered on this scene, so these timers only advance while the scene is updating and pause
	 * while setIgnoreUpdate(true) is in force.
	 */
	TimerHandler Timer1;
	TimerHandler Timer2;
	TimerHandler Timer3;

	int failcount;
	int wincount;

	@Override
	public void createScene() {
		super.createScene();
		SceneManager.getInstance().setScene(this);

		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setOnAreaTouchTraversalFrontToBack();

		random = new Random();
		allBugsOnScreen = new ArrayList<EnemySprite>();
		candies = new ArrayList<Sprite>();
		// The candies list must exist before this call, because placeCandies fills it.
		placeCandies();

		final Text scoreLabel = new Text(0, 0,
				ResourcesManager.getInstance().scoreFont, "Score: ",
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());

		// Centres the label horizontally, one label height from the top.
		scoreLabel.setPosition(BaseActivity.CAMERA_WIDTH / 2f
				- scoreLabel.getWidthScaled() / 2, scoreLabel
				.getHeightScaled());

		// The score value starts 5 pixels to the right of its label. AndEngine sizes a Text's buffer
		// from its initial string, so ten characters are reserved here before the text is reset to
		// "0".
		scoreText = new Text(scoreLabel.getX() + scoreLabel.getWidthScaled() + 5,
				scoreLabel.getHeightScaled(),
				ResourcesManager.getInstance().scoreFont, "0123456789",
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		scoreText.setText(String.valueOf(0));

		attachChild(scoreLabel);
		attachChild(scoreText);

		final Text highscoreText = new Text(0, 0,
				ResourcesManager.getInstance().scoreFont, "HighScore: ",
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		// Starts the label 1.5 label widths in from the right edge, leaving about half a width for
		// the value that follows it.
		highscoreText.setPosition(BaseActivity.CAMERA_WIDTH
				- highscoreText.getWidthScaled() * 1.5f,
				highscoreText.getHeightScaled());

		// Shows the stored mode 2 high score as it was when the scene was built; nothing here
		// updates it later.
		final Text highScore = new Text(highscoreText.getX()
				+ highscoreText.getWidthScaled(), highscoreText.getHeightScaled(),
				ResourcesManager.getInstance().scoreFont,
				String.valueOf(UserData.getInstance().getHighScoreForMode2()),
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());

		attachChild(highscoreText);
		attachChild(highScore);

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 120000 ms is two minutes, the same span after which Timer1 fires.
				createTimer(120000L);
			}
		});

		createPlayer();

		// create handler for increase speed after 2 min
		ITimerCallback speedUp1Callback = new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});

				// Freezes the scene, including bugs, spawning and these timers, while the
				// TimerLayer is shown with a two-minute time and the restart handler.
				setIgnoreUpdate(true);

				SceneManager.getInstance().showGameLayer(
						TimerLayer.getInstance()
								.setTime(120000)
								.setCallbackHandlerToRestartCountDown(
										mHandlerToRestatTimer), false, true,
						true);
				mSpeed = mSpeed + 10;
				interval = 1.0f;
				animSpeed = animSpeed - 10;

			}
		};
		// Fires after 120 seconds of scene updates.
		Timer1 = new TimerHandler(120.0f, speedUp1Callback);

		// create handler for increase speed after 6 min
		ITimerCallback speedUp2Callback = new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});

				setIgnoreUpdate(true);

				SceneManager.getInstance().showGameLayer(
						TimerLayer.getInstance()
								.setTime(240000)
								.setCallbackHandlerToRestartCountDown(
										mHandlerToRestatTimer), false, true,
						true);
				mSpeed = mSpeed + 10;
				interval = 0.5f;
				animSpeed = animSpeed - 10;

			}
		};
		// Fires after 360 seconds of scene updates.
		Timer2 = new TimerHandler(360.0f, speedUp2Callback);

		// create handler to win level after 14 min
		ITimerCallback winCallback = new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});

				setIgnoreUpdate(true);

				if (!UserData.getInstance().isSoundMuted()) {
					SoundsAndMusic.mLevelWon.play();
				}

				// A won run's score is stored only when it is above 100 and above the stored one.
				if (Integer.parseInt(scoreText.getText().toString()) > 100
						&& Integer.parseInt(scoreText.getText().toString()) > UserData
								.getInstance().getHighScoreForMode2()) {
					UserData.getInstance().setHighScoreForMode2(
							Integer.parseInt(scoreText.getText().toString()));
				}

				SceneManager.getInstance().showGameLayer(new LevelWonLayer(),
						false, true, true);

			}
		};
		// Fires after 840 seconds of scene updates and ends the run as won.
		Timer3 = new TimerHandler(840.0f, winCallback);

		registerUpdateHandler(Timer1);

		registerUpdateHandler(Timer2);

		registerUpdateHandler(Timer3);

	}

	@Override
	protected void addToScore(int i) {
		super.addToScore(i);
	}

	@Override
	protected int getScore() {
		return super.getScore();
	}

	// call on back key pressed
	@Override
	public void onBackKeyPressed() {
		// Leaving with the back key saves the score above a threshold of 50, lower than the 100
		// used on a win. For example, a score of 60 against a stored 40 is saved here, but a won
		// run at 60 is not.
		if (Integer.parseInt(scoreText.getText().toString()) > 50
				&& Integer.parseInt(scoreText.getText().toString()) > UserData
						.getInstance().getHighScoreForMode2()) {

			UserData.getInstance().setHighScoreForMode2(
					Integer.parseInt(scoreText.getText().toString()));
		}
		GameManager.getInstance().resetGame();
		super.onBackKeyPressed();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MODE2;
	}

	// dispose scene
	@Override
	public void disposeScene() {
		super.disposeScene();
		TimerLayer.getInstance().resetHandler();
	}

	// place on player in screen
	// addin touch listener to move playerblade
	private void createPlayer() {
		playerBlade = new Sprite(0, 0, resourcesManager.playerTextureRegion,
				activity.getVertexBufferObjectManager()) {
			// change positon of the blade with respect to finger
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Only drag moves reposition the blade. Returning true consumes every touch on the
				// blade, whatever its action.
				if (pSceneTouchEvent.isActionMove()) {
					// Puts the blade's centre under the finger: a finger at (400, 300) with a
					// 60×60 blade gives position (370, 270).
					playerBlade.setPosition(pSceneTouchEvent.getX()
							- playerBlade.getWidthScaled() / 2,
							pSceneTouchEvent.getY()
									- playerBlade.getHeightScaled() / 2);
				}
				return true;

			}

		};

		// Both sides use scalingFactorX, so the blade stays square on any screen.
		playerBlade.setSize(60 * resourcesManager.scalingFactorX,
				60 * resourcesManager.scalingFactorX);
		playerBlade.setPosition(BaseActivity.CAMERA_WIDTH / 2f
				- playerBlade.getWidthScaled() / 2,
				BaseActivity.CAMERA_HEIGHT / 2f - playerBlade.getHeightScaled());
		playerBlade.setRotationCenter(playerBlade.getWidthScaled() / 2,
				playerBlade.getHeightScaled() / 2);
		playerBlade.setAnchorCenter(0, 0);

		// Over each 2-second cycle the blade turns from -360 to 360 degrees, which is two full
		// turns, and the loop repeats without end.
		final LoopEntityModifier loopEntityModifier = new LoopEntityModifier(
				new RotationModifier(2, -360, 360));
		playerBlade.registerEntityModifier(loopEntityModifier);
		// Z index 1 with a re-sort draws the blade above the plate and candies, which keep the
		// default index.
		playerBlade.setZIndex(1);
		sortChildren();

		registerTouchArea(playerBlade);
		attachChild(playerBlade);
	}

	// search for collided entity in list
	private void prcessCollisionDetection() {
		Log.d(TAG, "prcessCollisionDetection()");
		// Spawns at most one bug per frame. Traced from startTime 1.0 and interval 1.5: a bug
		// spawns once the rounded elapsed time exceeds 1, at about 1.5 s, and startTime becomes
		// 2.5; the next spawns at about 2.5 s, when the rounded time reaches 3, and startTime
		// becomes 4.0.
		if (Math.round(getSecondsElapsedTotal()) > startTime) {
			allBugsOnScreen.add(createABug());
			startTime += interval;
		}

		if (allBugsOnScreen != null && !allBugsOnScreen.isEmpty()) {
			Log.d(TAG,
					"prcessCollisionDetection(), allBugsOnScreen#size:"
							+ allBugsOnScreen.size());
			Iterator<EnemySprite> iterator = allBugsOnScreen.iterator();

			while (iterator.hasNext()) {
				EnemySprite anyBug = null;
				try {
					anyBug = iterator.next();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A null bug ends the scan for this frame.
				if (anyBug == null) {
					return;
				}
				Log.d(TAG, "onManagedUpdate() - if(iterator.hasNext()), collision:"+collision);
				Log.d(TAG, "onManagedUpdate() - if(iterator.hasNext()), collidesWith:"+playerBlade.collidesWith(anyBug.getSprite()));
				// A blade hit adds 1 to the score and kills this bug. The method then returns at
				// once, because the bug was removed from the list directly rather than through the
				// iterator, and calling next() again would throw ConcurrentModificationException.
				// As a result, at most one bug is killed per frame.
				if (playerBlade.collidesWith(anyBug.getSprite())) {
					if (!UserData.getInstance().isSoundMuted()) {
						SoundsAndMusic.mkillInsect.play();

					}
					GameManager.getInstance().incrementScore(1);
					scoreText.setText(String.valueOf(GameManager.getInstance()
							.getCurrentScore()));

					anyBug.dispose();
					allBugsOnScreen.remove(anyBug);
					createBloodStain(anyBug.getSprite().getX(), anyBug
							.getSprite().getY());

					collision = false;
					return;
				}

				else {
					for (final Sprite candy : candies) {
						if (candy.collidesWith(anyBug.getSprite())) {

							// The candy's removal is posted to the update thread instead of being
							// done here, because taking it out of candies inside this for-each
							// loop would break the iteration.
							activity.runOnUpdateThread(new Runnable() {

								@Override
								public void run() {
									if (!UserData.getInstance().isSoundMuted()) {
										SoundsAndMusic.mStarPick.play();
									}

									candy.detachSelf();
									candies.remove(candy);

									// decrement score only
									if (GameManager.getInstance()
											.getCurrentScore() > 5) {
										GameManager.getInstance()
												.decrementScore(5);
									} else if (GameManager.getInstance()
											.getCurrentScore() > 0) {
										GameManager.getInstance()
												.decrementScore(1);
									}
									scoreText.setText(String.valueOf(GameManager
											.getInstance().getCurrentScore()));
								}
							});

							anyBug.dispose();
							// The bug is gone with its first candy; the iterator removes it, so
							// the scan goes on with the next bug.
							iterator.remove();
							break;

						}
					}

				}

			}

		}

	}

	// call in update thread
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		Log.d(TAG, "onManagedUpdate()");
		prcessCollisionDetection();

		// if all candies are gone Level Failed
		if (candies.isEmpty()) {
			// The countdown is cancelled and cleared before the failure layer is shown.
			countDownTimer.cancel();
			countDownTimer = null;

			if (!UserData.getInstance().isSoundMuted()) {
				SoundsAndMusic.mlevelFailed.play();

			}

			// A failed run saves a score above 50 that beats the stored mode 2 high score.
			if (Integer.parseInt(scoreText.getText().toString()) > 50
					&& Integer.parseInt(scoreText.getText().toString()) > UserData
							.getInstance().getHighScoreForMode2()) {
				UserData.getInstance().setHighScoreForMode2(
						Integer.parseInt(scoreText.getText().toString()));
			}

			GameManager.getInstance().resetGame();
			// Stopping updates means this failure branch runs only once, because onManagedUpdate
			// is not called again.
			setIgnoreUpdate(true);
			// FailCount2 is a shared static counter. With ads enabled, every third failure (at
			// counts 3, 6, 9 and so on) shows an AdColony video if one is available, and otherwise
			// a RevMob fullscreen ad on the UI thread.
			BaseActivity.FailCount2++;
			if (BaseActivity.AdsEnabled) {
				if (BaseActivity.FailCount2 % 3 == 0) {
					if (BaseActivity.isAdcolonyAdAvailable) {
						AdColonyVideoAd ad = new AdColonyVideoAd(
								"ADCOLONY_ZONE_ID").withListener(activity);
						ad.show();
					} else {

						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								activity.revmob.showFullscreen(activity);

							}
						});

					}
				}
			}
			pause.setVisible(false);

			SceneManager.getInstance().showGameLayer(new LevelFailed(), false,
					true, true);

		}

	}

	// randomly create diffrent types of enemy
	private EnemySprite createABug() {
		EnemySprite enemys = null;
		// nextInt(4) returns 0 to 3, so the four insect regions are equally likely.
		switch (random.nextInt(4)) {

		case 0:

			enemys = new EnemySprite(this, physicsWorld,
					resourcesManager.ant_region, mSpeed, animSpeed);

			break;
		case 1:
			enemys = new EnemySprite(this, physicsWorld,
					resourcesManager.bee_region, mSpeed, animSpeed);

			break;
		case 2:
			enemys = new EnemySprite(this, physicsWorld,
					resourcesManager.bug_region, mSpeed, animSpeed);

			break;
		case 3:
			enemys = new EnemySprite(this, physicsWorld,
					resourcesManager.honeybee_region, mSpeed, animSpeed);
			break;
		default:
			enemys = new EnemySprite(this, physicsWorld,
					resourcesManager.ant_region, mSpeed, animSpeed);
		}
		// Bugs share z index 1 with the blade, which keeps them drawn above the plate and candies.
		enemys.getSprite().setZIndex(1);
		sortChildren();

		return enemys;
	}

	// places candy for the player
	private void placeCandies() {
		// The plate is 100×100 and centred on the camera. Each candy is positioned as an offset
		// from the plate's coordinates, so moving the plate moves the whole layout with it.
		Sprite plate = new Sprite(0, 0, resourcesManager.plate_region,
				activity.getVertexBufferObjectManager());
		plate.setSize(100, 100);

		plate.setPosition(BaseActivity.CAMERA_WIDTH / 2f
				- plate.getWidthScaled() / 2, BaseActivity.CAMERA_HEIGHT / 2f
				- plate.getHeightScaled() / 2);

		candy1 = new Sprite(plate.getX() + 20, plate.getY(),
				resourcesManager.candy1_region,
				activity.getVertexBufferObjectManager());

		candy2 = new Sprite(plate.getX() + plate.getWidthScaled() - 40,
				plate.getY(), resourcesManager.candy2_region,
				activity.getVertexBufferObjectManager());

		candy3 = new Sprite(plate.getX() + plate.getWidthScaled() / 2 - 45,
				plate.getY() + plate.getHeightScaled() / 2 - 22,
				resourcesManager.candy3_region,
				activity.getVertexBufferObjectManager());

		candy4 = new Sprite(plate.getX() + plate.getWidthScaled() / 2 - 20,
				plate.getY() + plate.getHeightScaled() - 45,
				resourcesManager.candy4_region,
				activity.getVertexBufferObjectManager());

		candy5 = new Sprite(plate.getX() + plate.getWidthScaled() - 45,
				plate.getY() + plate.getHeightScaled() - 45,
				resourcesManager.candy5_region,
				activity.getVertexBufferObjectManager());

		candy6 = new Sprite(plate.getX() + plate.getWidthScaled() / 2,
				plate.getY() + plate.getHeightScaled() / 2 - 22,
				resourcesManager.candy6_region,
				activity.getVertexBufferObjectManager());

		candy1.setSize(20, 45);
		candy2.setSize(25, 45);
		candy3.setSize(45, 45);

		candy4.setSize(20, 45);
		candy5.setSize(45, 45);
		candy6.setSize(45, 45);

		attachChild(plate);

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

	// create blood stain on the collision point with enemy
	private void createBloodStain(float x, float y) {
		// The field only ever holds the newest stain; each stain removes itself when its fade
		// ends.
		bloodStain = new Sprite(0, 0, resourcesManager.stainTextureRegion,
				activity.getVertexBufferObjectManager());
		bloodStain.setSize(100, 80);
		bloodStain.setPosition(x, y);
		bloodStain.setRotationCenter(bloodStain.getWidthScaled() / 2,
				bloodStain.getHeightScaled() / 2);
		bloodStain.setAnchorCenter(0, 0);
		bloodStain.setRotation(90);
		// Fades the stain from full to half opacity over 1 second. The listener then detaches it,
		// posting the detach to the update thread rather than doing it inside the modifier
		// callback.
		bloodStain.registerEntityModifier(new AlphaModifier(1, 1, 0.5f,

		new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					final IModifier<IEntity> pModifier, final IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				activity.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {

						pItem.detachSelf();

					}
				});

			}

		}));
		attachChild(bloodStain);

	}

}
