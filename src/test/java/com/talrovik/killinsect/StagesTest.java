/*
 * Plays mode 1 with the candies guarded through the whole countdown: at 120 seconds a timer layer
 * congratulates for 2 minutes and freezes updates; a tap closes it and restarts the count at 240
 * with faster bugs, and 240 seconds later the same happens for 4 minutes.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.layers.TimerLayer;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class StagesTest extends GameTest {

	@Test
	public void theTimerLayerCongratulatesAfterTwoAndSixMinutesAndTheBugsComeFaster() {
		launch();
		Mode1Game game = (Mode1Game) play(1);
		guardCandies(game);

		idle(120);
		assertStage(game, "2");
		tap(640, 384);
		assertNull(layer());
		assertFalse(game.isIgnoreUpdate());
		idle(0.1);
		assertEquals("240", game.seconds.getText().toString());
		assertEquals(70, game.mSpeed);
		assertEquals(1.0f, game.interval, 0);

		idle(240);
		assertStage(game, "4");
		tap(640, 384);
		idle(0.1);
		assertEquals("480", game.seconds.getText().toString());
		assertEquals(80, game.mSpeed);
		assertEquals(0.5f, game.interval, 0);
		assertEquals(6, game.candies.size());
	}

	private void assertStage(Mode1Game pGame, String pMinutes) {
		assertTrue(layer() instanceof TimerLayer);
		assertTrue(pGame.isIgnoreUpdate());
		// The title is the first child of the layer's first child.
		Text title = (Text) ((Entity) layer().getChildByIndex(0)).getChildByIndex(0);
		assertTrue(title.getText().toString().startsWith("Congratulations for completing " + pMinutes + " minutes"));
	}
}
