/*
 * Launches the activity and checks the 1280 by 768 camera, the main menu with its child scene, the
 * playing theme and the running engine. It also checks the view layout: the content view's first
 * child is a frame holding the render surface first and the ad view second.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubView;
import com.talrovik.killinsect.music.SoundsAndMusic;

import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;

public class LaunchTest extends GameTest {

	@Test
	public void launchOpensTheMainMenuWithMusic() {
		launch();

		// A delta of 0 demands exact sizes, and other tests touch fixed points such as 640, 384,
		// which is this camera's centre.
		assertEquals(1280f, engine().getCamera().getWidth(), 0);
		assertEquals(768f, engine().getCamera().getHeight(), 0);
		assertTrue(scene() instanceof MainMenuScene);
		assertSame(MainMenuScene.menuChildScene, scene().getChildScene());
		assertTrue(SoundsAndMusic.mMenuThemeMusic.isPlaying());
		assertTrue(engine().isRunning());

		ViewGroup layout = (ViewGroup) activity.findViewById(android.R.id.content);
		ViewGroup frame = (ViewGroup) layout.getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		assertTrue(frame.getChildAt(1) instanceof MoPubView);
	}
}
