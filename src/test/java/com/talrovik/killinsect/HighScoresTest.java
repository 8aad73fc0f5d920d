/*
 * Stores three high scores directly and opens the high-score layer from the main menu's fifth
 * child. It checks that the layer's third, fifth and seventh children show those scores as text. A
 * slide across the back button keeps the layer, and a tap removes it.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.Managers.UserData;
import com.talrovik.killinsect.layers.HighScore;

import org.andengine.entity.text.Text;
import org.junit.Test;

public class HighScoresTest extends GameTest {

	@Test
	public void theHighScoreLayerShowsEachModesStoredScore() {
		launch();
		// A different value per mode makes a swapped or repeated text fail the checks below.
		UserData.getInstance().setHighScoreForMode1(11);
		UserData.getInstance().setHighScoreForMode2(22);
		UserData.getInstance().setHighScoreForMode3(33);
		tap(MainMenuScene.menuChildScene.getChildByIndex(4));

		assertTrue(layer() instanceof HighScore);
		assertEquals("11", ((Text) layer().getChildByIndex(2)).getText().toString());
		assertEquals("22", ((Text) layer().getChildByIndex(4)).getText().toString());
		assertEquals("33", ((Text) layer().getChildByIndex(6)).getText().toString());

		slideOver(layerButton(0, 0));
		assertTrue(layer() instanceof HighScore);
		tapLayerButton(0, 0);
		assertNull(layer());
	}
}
