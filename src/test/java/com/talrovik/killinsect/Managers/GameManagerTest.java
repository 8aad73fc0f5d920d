/*
 * Checks that the score adds and subtracts with no floor, 5 + 3 - 2 = 6 and then 6 - 10 = -4. It
 * also checks that resetGame zeroes the score and seconds left but keeps the chosen mode.
 */
package com.talrovik.killinsect.Managers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameManagerTest {

	@Test
	public void scoreAccumulatesWithoutLowerBoundAndResetKeepsMode() {
		GameManager game = new GameManager();
		game.incrementScore(5);
		game.incrementScore(3);
		game.decrementScore(2);
		assertEquals(6, game.getCurrentScore());

		game.decrementScore(10);
		assertEquals(-4, game.getCurrentScore());

		game.setSecondsLeft(120);
		game.setMode(3);
		game.resetGame();
		assertEquals(0, game.getCurrentScore());
		assertEquals(0, game.getSecondsLeft());
		assertEquals(3, game.getMode());
	}
}
