/*
 * For each mode, this test moves the blade away, adds 12 points and drops the first bug on the
 * plate centre. There the bug eats one candy, and the score falls from 12 to 7. The test then lets
 * the bugs eat the rest frame by frame, checking that each eaten candy is detached and that the
 * score follows the loss rule.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talrovik.killinsect.Managers.GameManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class LoseCandyTest extends GameTest {

	@Test
	public void aBugThatReachesACandyTakesItAndCostsPoints() {
		launch();
		for (int mode = 1; mode <= 3; mode++) {
			GameScene game = play(mode);
			dragBlade(game, 640, -400);
			GameManager.getInstance().incrementScore(12);

			// A bug over the whole plate takes one candy.
			while (bugs(game).isEmpty()) {
				idle(0.016);
			}
			bugs(game).get(0).getSprite().setPosition(640, 384);
			idle(0.05);
			assertEquals(5, candies(game).size());
			assertEquals("7", game.scoreText.getText().toString());

			int expected = 7;
			while (!candies(game).isEmpty()) {
				List<Sprite> before = new ArrayList<Sprite>(candies(game));
				idle(0.016);
				before.removeAll(candies(game));
				for (Sprite eaten : before) {
					assertNull(eaten.getParent());
					// Each lost candy costs 5 while the score is above 5, otherwise 1 while above
					// 0, and never goes below 0. From 7 the losses give 2, 1, 0, 0.
					expected = expected > 5 ? expected - 5 : expected > 0 ? expected - 1 : expected;
				}
				assertEquals(expected, GameManager.getInstance().getCurrentScore());
				assertEquals(String.valueOf(expected), game.scoreText.getText().toString());
			}
			idle(0.05);
			// Returns to the mode scene so that the next mode's play starts there.
			tapLayerButton(1, 0);
		}
	}
}
