/*
 * Fails mode 1 six times in a row, restarting each time with the failure layer's reload button.
 * After every failure it checks that the failure layer shows, the pause button is hidden and the
 * score is stored. It also checks that one ad tag logs once from the third failure on. The other
 * ad tag logs only at the sixth, after its ad was marked available before the fourth.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.Managers.GameManager;
import com.talrovik.killinsect.Managers.UserData;
import com.talrovik.killinsect.layers.LevelFailed;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LevelFailedTest extends GameTest {

	@Test
	public void losingEveryCandyFailsTheLevelAndEveryThirdFailureShowsAnAd() {
		launch();
		GameScene game = play(1);
		for (int failure = 1; failure <= 6; failure++) {
			if (failure == 4) {
				// Marks the zone's ad available so that a later third failure, the sixth, can show
				// it.
				activity.onAdColonyAdAvailabilityChange(true, BaseActivity.ZONE_ID);
			}
			// Six candies at 5 points each leave 50 + failure on screen.
			GameManager.getInstance().incrementScore(80 + failure);
			loseAllCandies(game);
			idle(0.05);

			assertTrue(layer() instanceof LevelFailed);
			assertFalse(game.pause.isVisible());
			assertEquals(50 + failure, UserData.getInstance().getHighScoreForMode1());
			assertEquals(failure >= 3 ? 1 : 0, ShadowLog.getLogsForTag("RevMob").size());
			assertEquals(failure >= 6 ? 1 : 0, ShadowLog.getLogsForTag("AdColony").size());

			// Sliding over both buttons must leave the layer shown, and only the tap on the
			// second, reload, restarts.
			slideOver(layerButton(1, 0));
			slideOver(layerButton(1, 1));
			assertTrue(layer() instanceof LevelFailed);
			tapLayerButton(1, 1);
			idle(0.2);
			// Reload builds a new game scene, so the next round must use that scene.
			game = (GameScene) scene();
		}
	}
}
