/*
 * Taps the main menu's music toggle three times and checks that each tap flips its tile, the menu
 * theme's playing state and the stored mute flag together, then relaunches the activity while
 * muted to see the tile and the silent music come back.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.Managers.UserData;
import com.talrovik.killinsect.music.SoundsAndMusic;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MusicToggleTest extends GameTest {

	@Test
	public void theMusicButtonMutesAndUnmutesAndAMutedRelaunchStaysSilent() {
		launch();
		ToggleButtonSprite music = ((MainMenuScene) scene()).musicMenuItem;

		tap(music);
		assertEquals(1, music.getCurrentTileIndex());
		assertFalse(SoundsAndMusic.mMenuThemeMusic.isPlaying());
		assertTrue(UserData.getInstance().isSoundMuted());

		tap(music);
		assertEquals(0, music.getCurrentTileIndex());
		assertTrue(SoundsAndMusic.mMenuThemeMusic.isPlaying());
		assertFalse(UserData.getInstance().isSoundMuted());

		tap(music);
		controller.pause().stop();
		// The fresh activity has to take the muted state saved by the third tap.
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		assertEquals(1, ((MainMenuScene) scene()).musicMenuItem.getCurrentTileIndex());
		assertFalse(SoundsAndMusic.mMenuThemeMusic.isPlaying());
	}
}
