/*
 * Plays twenty-three short games in a row and checks all three stored high scores after each one.
 * Each game gets its score written straight into the on-screen text and then ends by back, by
 * failing or by winning. The table shows each mode's rules by example. A score is kept only when
 * it beats that mode's stored score. Back with 50 stays unstored even over 0. Wins of 100 in mode
 * 2 and 200 in mode 3 stay unstored, though each beats the score stored then.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertArrayEquals;

import com.talrovik.killinsect.Managers.UserData;

import org.andengine.engine.handler.timer.TimerHandler;
import org.junit.Test;

public class HighScoreRulesTest extends GameTest {

	/** Mode, score on screen, how the game ends, then the high scores of modes 1 to 3 after it. */
	private static final Object[][] GAMES = {
			{ 1, 50, "back", 0, 0, 0 }, { 1, 60, "back", 60, 0, 0 }, { 1, 55, "back", 60, 0, 0 },
			{ 1, 65, "fail", 65, 0, 0 }, { 1, 62, "fail", 65, 0, 0 },
			{ 1, 51, "win", 65, 0, 0 }, { 1, 70, "win", 70, 0, 0 },
			{ 2, 50, "back", 70, 0, 0 }, { 2, 60, "back", 70, 60, 0 }, { 2, 55, "back", 70, 60, 0 },
			{ 2, 55, "fail", 70, 60, 0 }, { 2, 65, "fail", 70, 65, 0 },
			{ 2, 100, "win", 70, 65, 0 }, { 2, 120, "win", 70, 120, 0 }, { 2, 101, "win", 70, 120, 0 },
			{ 3, 50, "back", 70, 120, 0 }, { 3, 60, "back", 70, 120, 60 }, { 3, 55, "back", 70, 120, 60 },
			{ 3, 55, "fail", 70, 120, 60 }, { 3, 65, "fail", 70, 120, 65 },
			{ 3, 200, "win", 70, 120, 65 }, { 3, 220, "win", 70, 120, 220 }, { 3, 201, "win", 70, 120, 220 } };

	@Test
	public void eachModeStoresItsOwnHighScoreByItsRules() {
		launch();
		for (Object[] row : GAMES) {
			GameScene game = play((Integer) row[0]);
			// Only the text is set, and the rows expect it stored, so the stored score comes from
			// the text.
			game.scoreText.setText(String.valueOf(row[1]));
			if (row[2].equals("back")) {
				back();
			} else {
				if (row[2].equals("fail")) {
					// An empty candy list ends the game as failed on a following update.
					candies(game).clear();
				} else {
					// 840 seconds are fourteen minutes, and handing them to the win timer in one
					// update fires it without idling that long.
					winTimer(game).onUpdate(840);
				}
				idle(0.05);
				// The layer's second panel, first button, leads back to mode selection, so the
				// next row's play starts from the mode scene.
				tapLayerButton(1, 0);
			}
			UserData userData = UserData.getInstance();
			// The row itself is the failure message, so a failed check names the game it came
			// from.
			assertArrayEquals(String.valueOf(java.util.Arrays.asList(row)),
					new int[] { (Integer) row[3], (Integer) row[4], (Integer) row[5] },
					new int[] { userData.getHighScoreForMode1(), userData.getHighScoreForMode2(), userData.getHighScoreForMode3() });
		}
	}

	/**
	 * Each mode class declares its own Timer3, so it is reached by casting to the concrete class.
	 */
	private static TimerHandler winTimer(GameScene pGame) {
		if (pGame instanceof Mode2Game) {
			return ((Mode2Game) pGame).Timer3;
		}
		return pGame instanceof Mode3Game ? ((Mode3Game) pGame).Timer3 : ((Mode1Game) pGame).Timer3;
	}
}
