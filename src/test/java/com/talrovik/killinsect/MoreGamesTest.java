/*
 * Checks that tapping the main menu's second item starts exactly one VIEW intent for a fixed
 * default address, and that once the more_games_info preferences hold a target_url, the next tap
 * opens that address instead.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;

public class MoreGamesTest extends GameTest {

	@Test
	public void theMoreGamesButtonOpensTheStoredOrTheDefaultAddress() {
		launch();
		tap(MainMenuScene.menuChildScene.getChildByIndex(1));
		assertOpened("http://www.games-portal.example/moregames/html/index.html");

		activity.getSharedPreferences("more_games_info", Context.MODE_PRIVATE).edit()
				.putString("target_url", "https://games.example/more").commit();
		tap(MainMenuScene.menuChildScene.getChildByIndex(1));
		assertOpened("https://games.example/more");
	}

	private void assertOpened(String pUrl) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(pUrl, intent.getDataString());
		// getNextStartedActivity removes what it returns, so a second call giving null proves each
		// tap started only one activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
