/*
 * Starts mode 1 and waits for the first bug. It checks that the bug appears within 2 pixels of the
 * left or right camera edge and has moved toward the horizontal centre half a second later. It
 * then drags the blade onto the bug and checks that the score text reads 1 and that the bug is off
 * the list and detached.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.enemies.EnemySprite;

import org.junit.Test;

public class KillBugTest extends GameTest {

	@Test
	public void bugsWalkInFromAnEdgeAndTheDraggedBladeKillsOne() {
		launch();
		Mode1Game game = (Mode1Game) play(1);
		// Steps of 0.016 s are about one frame at 60 frames per second.
		while (game.allBugsOnScreen.isEmpty()) {
			idle(0.016);
		}
		EnemySprite bug = game.allBugsOnScreen.get(0);
		float startX = bug.getSprite().getX();
		assertTrue(startX < 2 || startX > BaseActivity.CAMERA_WIDTH - 2);
		idle(0.5);
		float plateX = BaseActivity.CAMERA_WIDTH / 2;
		// Comparing distances with abs covers a bug from either edge.
		assertTrue(Math.abs(bug.getSprite().getX() - plateX) < Math.abs(startX - plateX));

		float[] target = bug.getSprite().getSceneCenterCoordinates();
		dragBlade(game, target[0], target[1]);
		idle(0.05);

		assertEquals("1", game.scoreText.getText().toString());
		assertFalse(game.allBugsOnScreen.contains(bug));
		assertNull(bug.getSprite().getParent());
	}
}
