/*
 * Fails a game by letting bugs eat every candy, then checks the failure layer's two buttons. The
 * first returns to mode selection, and the second rebuilds the same mode through the loading scene
 * as a new game scene object.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AfterFailingTest extends GameTest {

	@Test
	public void afterFailingBackOpensTheModesAndReloadPlaysTheSameModeAgain() {
		launch();
		GameScene game = play(1);
		loseAllCandies(game);
		idle(0.05);
		tapLayerButton(1, 0);
		assertTrue(scene() instanceof ModeScene);

		game = play(2);
		loseAllCandies(game);
		idle(0.05);
		tapLayerButton(1, 1);
		assertTrue(scene() instanceof LoadingScene);
		idle(0.2);
		assertTrue(scene() instanceof Mode2Game);
		assertNotSame(game, scene());
	}
}
