/*
 * Presses back in each place. On the instructions layer it does not finish the activity. In a mode
 * 2 game it stores the higher score, resets the current score and returns to the modes. Back then
 * goes to the main menu and finally finishes the activity.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.Managers.GameManager;
import com.talrovik.killinsect.Managers.UserData;

import org.junit.Test;

public class BackKeyTest extends GameTest {

	@Test
	public void backLeavesEachSceneItsOwnWay() {
		launch();
		tap(MainMenuScene.menuChildScene.getChildByIndex(3));
		back();
		assertFalse(activity.isFinishing());
		tapLayerButton(0, 0);

		GameScene game = play(2);
		GameManager.getInstance().incrementScore(60);
		// HighScoreRulesTest sets only the text and expects it stored, so the text carries the
		// score. The manager score is set as well so that its reset to 0 can be seen.
		game.scoreText.setText("60");
		back();
		assertEquals(60, UserData.getInstance().getHighScoreForMode2());
		assertEquals(0, GameManager.getInstance().getCurrentScore());
		assertTrue(scene() instanceof ModeScene);

		back();
		assertTrue(scene() instanceof MainMenuScene);
		back();
		assertTrue(activity.isFinishing());
	}
}
