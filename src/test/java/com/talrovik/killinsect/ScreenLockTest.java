/*
 * Turns the screen off and unlocks it twice, checking that the broadcasts stop and restart the
 * engine and that unlocking restarts the menu music only while it is not muted.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talrovik.killinsect.music.SoundsAndMusic;

import org.junit.Test;

public class ScreenLockTest extends GameTest {

	@Test
	public void screenOffPausesTheGameAndUnlockResumesItAndTheMusicUnlessMuted() {
		launch();
		lockAndUnlock();
		assertTrue(SoundsAndMusic.mMenuThemeMusic.isPlaying());

		// lockAndUnlock leaves the activity paused, so it is resumed before the menu is tapped
		// again.
		controller.resume();
		tap(((MainMenuScene) scene()).musicMenuItem);
		lockAndUnlock();
		assertFalse(SoundsAndMusic.mMenuThemeMusic.isPlaying());
	}

	/** The screen goes off, Android pauses the activity, then the user unlocks. */
	private void lockAndUnlock() {
		activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0.05);
		assertFalse(engine().isRunning());
		controller.pause();
		activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle(0.05);
		assertTrue(engine().isRunning());
	}
}
