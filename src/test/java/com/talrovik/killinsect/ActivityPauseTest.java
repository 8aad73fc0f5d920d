/*
 * Pauses and resumes the activity and checks that the menu music and the engine stop and restart
 * together. Once the music item has been tapped to mute, a resume must leave the theme silent.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.music.SoundsAndMusic;

import org.junit.Test;

public class ActivityPauseTest extends GameTest {

	@Test
	public void pausingTheActivityPausesTheMusicAndResumingPlaysItUnlessMuted() {
		launch();
		controller.pause();
		assertFalse(SoundsAndMusic.mMenuThemeMusic.isPlaying());
		assertFalse(engine().isRunning());
		controller.resume();
		assertTrue(SoundsAndMusic.mMenuThemeMusic.isPlaying());
		assertTrue(engine().isRunning());

		// This tap mutes, so the next resume must not restart the theme.
		tap(((MainMenuScene) scene()).musicMenuItem);
		controller.pause();
		controller.resume();
		assertFalse(SoundsAndMusic.mMenuThemeMusic.isPlaying());
	}
}
