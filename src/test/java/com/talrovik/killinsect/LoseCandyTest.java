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
		GameScene game = play(1);
		dragBlade(game, 640, -400);
		GameManager.getInstance().incrementScore(12);

		int expected = 12;
		while (!candies(game).isEmpty()) {
			List<Sprite> before = new ArrayList<Sprite>(candies(game));
			idle(0.016);
			before.removeAll(candies(game));
			for (Sprite eaten : before) {
				assertNull(eaten.getParent());
				expected = expected > 5 ? expected - 5 : expected > 0 ? expected - 1 : expected;
			}
			assertEquals(expected, GameManager.getInstance().getCurrentScore());
		}
	}
}
