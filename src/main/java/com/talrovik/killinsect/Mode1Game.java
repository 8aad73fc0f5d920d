/*
 * Runs one timed game mode: bugs spawn at a rising rate, the player drags a spinning blade to kill
 * them, and bugs that reach the candies on a central plate eat them. Each frame, onManagedUpdate
 * calls the collision routine. That routine spawns a bug once elapsed seconds pass startTime, then
 * tests each tracked bug against the blade (score up, blood stain) and against the candies (candy
 * removed, score down). Three timer handlers registered in createScene raise difficulty twice and
 * finally declare the level won, while losing every candy ends it as failed. The on-screen score
 * text is parsed back into an int to update the stored high score on win, loss or back press.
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

public class Mode1Game extends GameScene {
	private static final String TAG = Mode1Game.class.getSimpleName();

	private Text timerText;
	boolean collision;
	/**
	 * Elapsed-seconds mark at which the next bug spawns; each spawn moves it forward by interval.
	 */
	float startTime = 1f;
	/**
	 * Seconds between spawns; the first difficulty timer sets it to 1.0 and the second to 0.5.
	 */
	float interval = 1.5f;
	ArrayList<EnemySprite> allBugsOnScreen;
	Random random;

	ArrayList<Sprite> candies;
	Sprite playerBlade, bloodStain;

	Sprite candy1, candy2, candy3, candy4, candy5, candy6;

	/**
	 * Both values are passed to every new EnemySprite; each difficulty timer adds 10 to mSpeed and
	 * takes 10 from animSpeed, so after both fire they are 80 and 20.
	 */
	int mSpeed = 60;
	int animSpeed = 40;

	int winCount;
	int failcount;
	boolean AdDisplay=true;
	/**
	 * One-shot handlers firing after 120, 360 and 840 seconds of scene updates: two difficulty
	 * steps, then the win.
	 */
	TimerHandler Timer1;
	TimerHandler Timer2;
	TimerHandler Timer3;

	@Override
	protected int getScore() {

		return super.getScore();
	}

	@Override
	protected void addToScore(int i) {
		super.addToScore(i);
	}

	@Override
	public void createScene() {


		// The base scene must be built first, because scoreText, activity, resourcesManager and
		// physicsWorld used below come from it.
		super.createScene();
		SceneManager.getInstance().setScene(Mode1Game.this);
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		random = new Random();
		allBugsOnScreen = new ArrayList<EnemySprite>();
		candies = new ArrayList<Sprite>();
		// Needs the candies list created just above, since it fills that list.
		placeCandies();


		//SCORE TEXT
		Text scoreLabel = new Text(0F, 0F, ResourcesManager.getInstance().scoreFont, "Score: ", ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		// Centres the label horizontally, one text height below the top.
		scoreLabel.setPosition(BaseActivity.CAMERA_WIDTH / 2f - scoreLabel.getWidthScaled() / 2, scoreLabel.getHeightScaled());
		// The ten-digit initial string sets how many glyphs the Text can hold, so scores up to ten
		// digits fit; it is then shown as 0.
		scoreText = new Text(scoreLabel.getX() + scoreLabel.getWidthScaled() + 5F, scoreLabel.getHeightScaled(), ResourcesManager.getInstance().scoreFont, "0123456789", ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		scoreText.setText(String.valueOf(0));

		attachChild(scoreLabel);
		attachChild(scoreText);

		//HIGHSCORE TEXT
		Text highscoreText = new Text(0F, 0F, ResourcesManager.getInstance().scoreFont, "HighScore: ", ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		// The label starts 1.5 of its own widths from the right edge, and the stored value is
		// drawn right after it.
		highscoreText.setPosition(BaseActivity.CAMERA_WIDTH - highscoreText.getWidthScaled() * 1.5f, highscoreText.getHeightScaled());

		Text highScore = new Text(highscoreText.getX() + highscoreText.getWidthScaled(), highscoreText.getHeightScaled(), ResourcesManager.getInstance().scoreFont, String.valueOf(UserData.getInstance().getHighScoreForMode1()), ResourcesManager.getInstance().activity.getVertexBufferObjectManager());

		attachChild(highscoreText);
		attachChild(highScore);

		// The countdown is created on the UI thread with 120 seconds.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				createTimer(120 * 1000);
			}
		});

		createPlayer();
		ITimerCallback time1 = new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
					}
				});

				// Freezes this scene's updates, including spawning and these timers, while the
				// TimerLayer is up; the layer gets mHandlerToRestatTimer so it can restart the
				// countdown.
				Mode1Game.this.setIgnoreUpdate(true);
				SceneManager.getInstance()
						.showGameLayer(TimerLayer.getInstance()
										.setTime(120 * 1000)//Set time of new timer
										.setCallbackHandlerToRestartCountDown(mHandlerToRestatTimer),//Set TimerHandler reference
								false, true, true);
				// First difficulty step: faster bugs, a spawn every 1.0 s instead of 1.5 s.
				mSpeed = mSpeed + 10;
				interval = 1.0f;
				animSpeed =  animSpeed - 10;

			}
		};
		Timer1 = new TimerHandler(120, time1);


		ITimerCallback time2 = new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
					}
				});

				Mode1Game.this.setIgnoreUpdate(true);
				SceneManager.getInstance()
						.showGameLayer(TimerLayer.getInstance()
										.setTime(240 * 1000)//Set time of new timer
										.setCallbackHandlerToRestartCountDown(mHandlerToRestatTimer),//Set TimerHandler reference
								false, true, true);
				// Second difficulty step: spawn interval drops to 0.5 s.
				mSpeed = mSpeed + 10;
				interval = 0.5f;
				animSpeed =  animSpeed - 10;

			}
		};

		Timer2 = new TimerHandler(360, time2);

		ITimerCallback time3 = new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
					}
				});

				Mode1Game.this.setIgnoreUpdate(true);

				if (!UserData.getInstance().isSoundMuted()) {
					SoundsAndMusic.mLevelWon.play();
				}
				// scoreText only ever holds String.valueOf of an int, so parsing it gives the
				// current score.
				int currentScore = Integer.parseInt(scoreText.getText().toString());

				// Scores of 50 or less, or not above the stored high score, never change it.
				if (currentScore > 50 && currentScore > UserData.getInstance().getHighScoreForMode1()) {
					UserData.getInstance().setHighScoreForMode1(currentScore);
				}

				BaseActivity.WinCount1++;
				SceneManager.getInstance().showGameLayer(new LevelWonLayer(), false, true, true);

			}
		};

		Timer3 = new TimerHandler(840, time3);

		registerUpdateHandler(Timer1);
		registerUpdateHandler(Timer2);
		registerUpdateHandler(Timer3);




	}

	@Override
	public void onBackKeyPressed() {
		// Same high-score rule as on win and loss: the score must exceed 50 and the stored value.
		int currentScore = Integer.parseInt(scoreText.getText().toString());
		if (currentScore > 50) {
			if (currentScore > UserData.getInstance().getHighScoreForMode1()) {
				UserData.getInstance().setHighScoreForMode1(currentScore);
			}
		}
		// The shared game score is reset before the base class handles leaving the scene.
		GameManager.getInstance().resetGame();
		super.onBackKeyPressed();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MODE1;
	}

	@Override
	public void disposeScene() {

		super.disposeScene();
		// The shared TimerLayer keeps a handler between uses, so it is reset whenever this scene
		// is disposed.
		TimerLayer.getInstance().resetHandler();



	}

	/**
	 * Builds the touch-draggable blade that is tested against every bug each frame.
	 */
	private void createPlayer() {
		playerBlade = new Sprite(0, 0, resourcesManager.playerTextureRegion, activity.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					// Only move events reposition the blade, with its centre placed under the
					// finger; returning true keeps the touch bound to this area.
					playerBlade.setPosition(pSceneTouchEvent.getX() - playerBlade.getWidthScaled() / 2, pSceneTouchEvent.getY() - playerBlade.getHeightScaled() / 2);
				}
				return true;
			}
		};


		// Both sides use scalingFactorX, so the blade stays square on any screen.
		playerBlade.setSize(60 * resourcesManager.scalingFactorX, 60 * resourcesManager.scalingFactorX);
		playerBlade.setPosition(BaseActivity.CAMERA_WIDTH / 2f - playerBlade.getWidthScaled() / 2, BaseActivity.CAMERA_HEIGHT / 2f - playerBlade.getHeightScaled());
		// With the anchor at the corner, setPosition places the lower-left corner, which is why
		// the touch handler subtracts half the size.
		playerBlade.setAnchorCenter(0, 0);
		// Turns from -360 to 360 degrees, two full turns, every 2 seconds, repeated forever.
		LoopEntityModifier loopEntityModifier = new LoopEntityModifier(new RotationModifier(2, -360, 360));
		playerBlade.registerEntityModifier(loopEntityModifier);

		playerBlade.setZIndex(1);
		sortChildren();
		registerTouchArea(playerBlade);

		attachChild(playerBlade);

	}

	private void prcessCollisionDetection() {
		// Rounding delays each spawn: with startTime 1, elapsed 1.4 rounds to 1 (no spawn), 1.5
		// rounds to 2 (spawn, startTime becomes 2.5). At most one bug spawns per frame, so a late
		// frame catches up over later frames.
		if (Math.round(getSecondsElapsedTotal()) > startTime) {

			allBugsOnScreen.add(createABug());



			startTime = startTime + interval;
		}
		if (allBugsOnScreen != null && !allBugsOnScreen.isEmpty()) {
			for (Iterator<EnemySprite> iterator = allBugsOnScreen.iterator(); iterator.hasNext(); ) {
				EnemySprite myEnemy = null;
				try {
					myEnemy = iterator.next();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A null element ends the whole routine for this frame, not just this bug.
				if (myEnemy == null) {
					return;
				}
				// Blade hit: one point, the bug is disposed and dropped from the list, and a stain
				// is left where it was.
				if (playerBlade.collidesWith(myEnemy.getSprite())) {

					//Bug collided with Player
					if (!UserData.getInstance().isSoundMuted()) {
						SoundsAndMusic.mkillInsect.play();
					}
					GameManager.getInstance().incrementScore(1);
					scoreText.setText(String.valueOf(GameManager.getInstance().getCurrentScore()));
					myEnemy.dispose();
					allBugsOnScreen.remove(myEnemy);

					createBloodStain(myEnemy.getSprite().getX(), myEnemy.getSprite().getY());
					collision = false;

					// The bug was removed from the list directly rather than through the iterator,
					// so the loop must stop here; calling next() again would throw
					// ConcurrentModificationException.
					break;
				} else {
					for (final Sprite candy : candies) {
						if (candy.collidesWith(myEnemy.getSprite())) {
							// Removing the candy is posted to the update thread because the
							// candies list is being iterated right now.
							activity.runOnUpdateThread(new Runnable() {
								@Override
								public void run() {
									if (!UserData.getInstance().isSoundMuted()) {
										SoundsAndMusic.mStarPick.play();
									}
									candy.detachSelf();

									candies.remove(candy);
									// Penalty: above 5 lose 5 (7 becomes 2); from 1 to 5 lose 1 (3
									// becomes 2); 0 stays 0.
									if (GameManager.getInstance().getCurrentScore() > 5) {
										GameManager.getInstance().decrementScore(5);
									} else if (GameManager.getInstance().getCurrentScore() > 0) {
										GameManager.getInstance().decrementScore(1);
									}
									scoreText.setText(String.valueOf(GameManager.getInstance().getCurrentScore()));
								}
							});
							myEnemy.dispose();
							// The bug is gone with its first candy; the iterator removes it, so the
							// scan goes on with the next bug.
							iterator.remove();
							break;
						}
					}
				}

			}
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		super.onManagedUpdate(pSecondsElapsed);
		prcessCollisionDetection();
		// Losing every candy fails the level.
		if (candies.isEmpty()) {
			// countDownTimer is nulled here, so this block must run only once; setIgnoreUpdate
			// below stops further frames from reaching it.
			countDownTimer.cancel();
			countDownTimer = null;
			if (!UserData.getInstance().isSoundMuted()) {
				SoundsAndMusic.mlevelFailed.play();
			}
			int currentScore = Integer.parseInt(scoreText.getText().toString());
			if (currentScore > 50 && currentScore > UserData.getInstance().getHighScoreForMode1()) {
				UserData.getInstance().setHighScoreForMode1(Integer.parseInt(scoreText.getText().toString()));
			}

			GameManager.getInstance().resetGame();

			setIgnoreUpdate(true);
			BaseActivity.FailCount1++;

			if(BaseActivity.AdsEnabled) {
				System.out.println("failcount " + failcount % 3);
				// Every third failure (3, 6, 9...) shows an ad when ads are enabled: an AdColony
				// video if one is available, otherwise a RevMob fullscreen on the UI thread.
				if (BaseActivity.FailCount1 % 3 == 0) {

					Log.d("Mode1GameKillInsect", "BaseActivity.FailCount1 " + BaseActivity.FailCount1 + "BaseActivity.FailCount1%3 " + BaseActivity.FailCount1 % 3);

					if(BaseActivity.isAdcolonyAdAvailable) {
						AdColonyVideoAd ad = new AdColonyVideoAd( BaseActivity.ZONE_ID ).withListener( activity );
						ad.show();
					}



					else
					{
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								activity.revmob.showFullscreen(activity);
							}
						});
					}
				}
			}
			// The pause button is hidden before the failure layer is shown over the frozen scene.
			pause.setVisible(false);
			SceneManager.getInstance().showGameLayer(new LevelFailed(), false, true, true);
		}

	}

	private EnemySprite createABug() {
		EnemySprite sprite;
		// nextInt(4) returns 0 to 3, so each of the four bug types is equally likely.
		int numBug = random.nextInt(4);

		switch (numBug) {
			case 0:
				sprite = new EnemySprite(Mode1Game.this, physicsWorld, resourcesManager.ant_region, mSpeed, animSpeed);
				break;

			case 1:
				sprite = new EnemySprite(Mode1Game.this, physicsWorld, resourcesManager.bee_region, mSpeed, animSpeed);
				break;

			case 2:
				sprite = new EnemySprite(Mode1Game.this, physicsWorld, resourcesManager.bug_region, mSpeed, animSpeed);
				break;

			case 3:
				sprite = new EnemySprite(Mode1Game.this, physicsWorld, resourcesManager.honeybee_region, mSpeed, animSpeed);
				break;

			default:
				sprite = new EnemySprite(Mode1Game.this, physicsWorld, resourcesManager.ant_region, mSpeed, animSpeed);
				break;
		}
		// Z-index 1 with a re-sort draws the bug above the plate and candies at the default index.
		sprite.getSprite().setZIndex(1);
		sortChildren();

		return sprite;
	}

	/**
	 * Sets up the lose condition: six candies on a 100x100 plate centred in the camera, all
	 * tracked in candies.
	 */
	private void placeCandies() {
		//Plate
		Sprite plateSprite = new Sprite(0, 0, resourcesManager.plate_region, activity.getVertexBufferObjectManager());
		plateSprite.setSize(100, 100);
		plateSprite.setPosition(BaseActivity.CAMERA_WIDTH / 2f - plateSprite.getWidthScaled() / 2, BaseActivity.CAMERA_HEIGHT / 2f - plateSprite.getHeightScaled() / 2);

		//Scatter pieces of candy on plate

		candy1 = new Sprite(plateSprite.getX() + 20, plateSprite.getY(), resourcesManager.candy1_region, activity.getVertexBufferObjectManager());
		candy2 = new Sprite(plateSprite.getX() + plateSprite.getWidthScaled() - 40, plateSprite.getY(), resourcesManager.candy2_region, activity.getVertexBufferObjectManager());
		candy3 = new Sprite(plateSprite.getX() + plateSprite.getWidthScaled() / 2 - 45, plateSprite.getY() + plateSprite.getHeightScaled() / 2 - 22, resourcesManager.candy3_region, activity.getVertexBufferObjectManager());
		candy4 = new Sprite(plateSprite.getX() + plateSprite.getWidthScaled() / 2 - 20, plateSprite.getY() + plateSprite.getHeightScaled() - 45, resourcesManager.candy4_region, activity.getVertexBufferObjectManager());
		candy5 = new Sprite(plateSprite.getX() + plateSprite.getWidthScaled() - 45, plateSprite.getY() + plateSprite.getHeightScaled() - 45, resourcesManager.candy5_region, activity.getVertexBufferObjectManager());
		candy6 = new Sprite(plateSprite.getX() + plateSprite.getWidthScaled() / 2, plateSprite.getY() + plateSprite.getHeightScaled() / 2 - 22, resourcesManager.candy6_region, activity.getVertexBufferObjectManager());

		candy1.setSize(20, 45);
		candy2.setSize(25, 45);
		candy3.setSize(45, 45);
		candy4.setSize(20, 45);
		candy5.setSize(45, 45);
		candy6.setSize(45, 45);

		// The plate is attached first so the candies, at the same z-index, are drawn on top of it.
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

	private void createBloodStain(float x, float y) {

		bloodStain = new Sprite(0, 0, resourcesManager.stainTextureRegion, activity.getVertexBufferObjectManager());
		bloodStain.setSize(100, 80);
		bloodStain.setPosition(x, y);
		// Rotating about its own centre turns the 90-degree stain in place rather than around its
		// corner.
		bloodStain.setRotationCenter(bloodStain.getWidthScaled() / 2, bloodStain.getHeightScaled() / 2);
		bloodStain.setAnchorCenter(0, 0);
		bloodStain.setRotation(90f);

		// Fades from full to half opacity over one second; the stain is then detached.
		bloodStain.registerEntityModifier(new AlphaModifier(1f, 1f, 0.5f, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, final IEntity pItem) {
				// Detaching is posted to the update thread instead of done inside the callback,
				// which runs while the scene is updating its children.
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
