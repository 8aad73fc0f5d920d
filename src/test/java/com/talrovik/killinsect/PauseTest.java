/*
 * Plays mode 3 and walks through the pause layer: a tap on the pause button, not a slide over it,
 * opens the layer and freezes both the countdown and the scene clock; its third button resumes,
 * its second builds a new mode 3 game, and its first returns to the mode scene and drops the HUD.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.Managers.GameManager;
import com.talrovik.killinsect.layers.PauseLayer;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class PauseTest extends GameTest {

	@Test
	public void pauseStopsTheGameAndItsLayerResumesReloadsOrLeaves() {
		launch();
		GameScene game = play(3);
		idle(3);
		// Three idle seconds off a 120-second countdown give 117.
		assertEquals("117", game.seconds.getText().toString());

		slideOver(game.pause);
		assertNull(layer());
		tap(game.pause);
		assertTrue(layer() instanceof PauseLayer);
		assertEquals(117, GameManager.getInstance().getSecondsLeft());
		float sceneSeconds = game.getSecondsElapsedTotal();
		idle(5);
		assertEquals("117", game.seconds.getText().toString());
		// A delta of 0 means the scene's elapsed time must not move at all while paused.
		assertEquals(sceneSeconds, game.getSecondsElapsedTotal(), 0);

		slideOver(layerButton(1, 0));
		slideOver(layerButton(1, 2));
		assertTrue(layer() instanceof PauseLayer);
		tapLayerButton(1, 2);
		assertNull(layer());
		idle(1.5);
		// Resumed at 117, another 1.5 seconds crosses one whole second, so 116.
		assertEquals("116", game.seconds.getText().toString());
		assertTrue(game.getSecondsElapsedTotal() > sceneSeconds + 1);

		tap(game.pause);
		tapLayerButton(1, 1);
		idle(0.2);
		assertTrue(scene() instanceof Mode3Game);
		assertNotSame(game, scene());

		game = (GameScene) scene();
		killABug(game);
		assertEquals("1", game.scoreText.getText().toString());
		tap(game.pause);
		tapLayerButton(1, 0);
		assertTrue(scene() instanceof ModeScene);
		assertFalse(engine().getCamera().hasHUD());

		game = play(2);
		killABug(game);
		assertEquals("1", game.scoreText.getText().toString());

		// The second game's pause layer: its background, reload and resume draw from loaded textures.
		tap(game.pause);
		for (IEntity sprite : new IEntity[] { layer().getChildByIndex(1), layerButton(1, 1), layerButton(1, 2) }) {
			assertTrue(((Sprite) sprite).getTextureRegion().getTexture().isLoadedToHardware());
		}
	}
}
