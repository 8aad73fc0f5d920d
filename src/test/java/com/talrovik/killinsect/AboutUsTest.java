/*
 * Opens the about layer from the main menu's sixth child. It checks that a finger sliding across
 * the layer's back button leaves the layer shown, while a real tap removes it and returns the
 * menu's child scene.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.layers.AboutUs;

import org.junit.Test;

public class AboutUsTest extends GameTest {

	@Test
	public void theAboutUsLayerShowsAndItsBackButtonHidesIt() {
		launch();
		tap(MainMenuScene.menuChildScene.getChildByIndex(5));
		assertTrue(layer() instanceof AboutUs);

		// The slide goes down and up away from the button, so no tap lands on it.
		slideOver(layerButton(0, 0));
		assertTrue(layer() instanceof AboutUs);
		tapLayerButton(0, 0);
		assertNull(layer());
		assertSame(MainMenuScene.menuChildScene, scene().getChildScene());
	}
}
