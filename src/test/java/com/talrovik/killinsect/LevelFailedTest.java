package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
				activity.onAdColonyAdAvailabilityChange(true, BaseActivity.ZONE_ID);
			}
			game.distance.setText(String.valueOf(50 + failure));
			loseAllCandies(game);
			idle(0.05);

			assertTrue(layer() instanceof LevelFailed);
			assertFalse(game.pause.isVisible());
			assertEquals(50 + failure, UserData.getInstance().getHighScoreForMode1());
			assertEquals(failure >= 3 ? 1 : 0, ShadowLog.getLogsForTag("RevMob").size());
			assertEquals(failure >= 6 ? 1 : 0, ShadowLog.getLogsForTag("AdColony").size());

			tapLayerButton(1, 1);
			idle(0.2);
			game = (GameScene) scene();
		}
	}
}
