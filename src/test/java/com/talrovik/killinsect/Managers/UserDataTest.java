/*
 * Writes a mute flag and a mode 2 score into the preferences file before init runs. It checks that
 * the singleton answers defaults until init reads those values. It then checks that each setter
 * writes its own key at once and leaves the other keys as stored.
 */
package com.talrovik.killinsect.Managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDataTest {

	@Test
	public void initReadsStoredValuesAndSettersStoreAtOnce() {
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("userData", Context.MODE_PRIVATE).edit()
				.putBoolean("soundMuted", true).putInt("highScoreMode2", 42).commit();
		UserData data = UserData.getInstance();

		// Before init the fields still hold Java's defaults, so the stored true is not seen yet.
		assertFalse(data.isSoundMuted());

		data.init(app);
		assertTrue(data.isSoundMuted());
		assertEquals(0, data.getHighScoreForMode1());
		assertEquals(42, data.getHighScoreForMode2());
		assertEquals(0, data.getHighScoreForMode3());

		data.setSoundMuted(false);
		data.setHighScoreForMode1(7);
		data.setHighScoreForMode3(9);
		// A fresh read of the same file shows what the setters committed, and -1 as the default
		// tells a missing key from a stored value.
		SharedPreferences stored = app.getSharedPreferences("userData", Context.MODE_PRIVATE);
		assertFalse(stored.getBoolean("soundMuted", true));
		assertEquals(7, stored.getInt("highScoreMode1", -1));
		// The 42 stored for mode 2 survives writes to the other keys.
		assertEquals(42, stored.getInt("highScoreMode2", -1));
		assertEquals(9, stored.getInt("highScoreMode3", -1));

		data.setHighScoreForMode2(50);
		assertEquals(50, stored.getInt("highScoreMode2", -1));
		assertEquals(7, stored.getInt("highScoreMode1", -1));
		assertEquals(9, stored.getInt("highScoreMode3", -1));
	}
}
