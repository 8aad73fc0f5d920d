/*
 * Keeps the blade over the plate in mode 1 and idles 839 seconds in all, tapping twice on the way.
 * It checks that nothing is stored yet, then that after 2 more seconds the win layer shows with
 * the score stored within 1 point. It then checks that a mode 3 game ended by back after one kill
 * stores nothing.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.Managers.UserData;
import com.talrovik.killinsect.layers.LevelWonLayer;

import org.junit.Test;

public class LevelWonTest extends GameTest {

	@Test
	public void fourteenMinutesOfPlayWinTheLevel() {
		launch();
		GameScene game = play(1);
		guardCandies(game);
		idle(120);
		tap(640, 384);
		idle(240);
		tap(640, 384);
		idle(479);
		// No score is stored before the win, so 0 here shows the game still running.
		assertEquals(0, UserData.getInstance().getHighScoreForMode1());
		idle(2);

		assertTrue(layer() instanceof LevelWonLayer);
		// A kill in the frame of the win comes after the score is stored.
		assertEquals(Integer.parseInt(game.scoreText.getText().toString()), UserData.getInstance().getHighScoreForMode1(), 1);
		slideOver(layerButton(1, 0));
		assertTrue(layer() instanceof LevelWonLayer);
		tapLayerButton(1, 0);
		assertTrue(scene() instanceof ModeScene);

		GameScene next = play(3);
		killABug(next);
		assertEquals("1", next.scoreText.getText().toString());
		back();
		// A score of 1 is far below the 50 that HighScoreRulesTest shows back leaving unstored, so
		// mode 3 stays at 0.
		assertEquals(0, UserData.getInstance().getHighScoreForMode3());
	}
}
