/*
 * Calls the scene manager directly: loadGameScene with an unknown mode 7 builds a mode 1 game and
 * records mode 1, while reloadGame with 2 builds and records mode 2.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.Managers.GameManager;
import com.talrovik.killinsect.Managers.SceneManager;

import org.junit.Test;

public class SceneManagerModeTest extends GameTest {

	@Test
	public void theModeChoosesTheGameClassAndAnUnknownModeFallsBackToModeOne() {
		launch();
		tap(MainMenuScene.menuChildScene.getChildByIndex(2));

		SceneManager.getInstance().loadGameScene(engine(), 7);
		idle(0.2);
		assertTrue(scene() instanceof Mode1Game);
		assertEquals(1, GameManager.getInstance().getMode());

		SceneManager.getInstance().reloadGame(engine(), 2);
		idle(0.2);
		assertTrue(scene() instanceof Mode2Game);
		assertEquals(2, GameManager.getInstance().getMode());

		GameManager.getInstance().setMode(3);
		// Reloading with an unknown 0 builds a mode 1 game yet leaves the recorded mode at 3.
		SceneManager.getInstance().reloadGame(engine(), 0);
		idle(0.2);
		assertTrue(scene() instanceof Mode1Game);
		assertEquals(3, GameManager.getInstance().getMode());
	}
}
