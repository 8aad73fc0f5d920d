/*
 * For each of the three modes, taps its item, checks that a loading scene comes first and then the
 * matching game class, with the mode recorded, a plate, six candies, the blade attached, score 0,
 * 120 seconds and that mode's high score shown, then goes back.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.Managers.GameManager;
import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.UserData;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class PlayModeTest extends GameTest {

	@Test
	public void eachModeItemLoadsItsGameAfterTheLoadingScene() {
		launch();
		// Distinct scores per mode mean mode m must show 11 × m, e.g. 22 for mode 2, so each game
		// shows its own high score.
		UserData.getInstance().setHighScoreForMode1(11);
		UserData.getInstance().setHighScoreForMode2(22);
		UserData.getInstance().setHighScoreForMode3(33);
		Class<?>[] games = { Mode1Game.class, Mode2Game.class, Mode3Game.class };
		for (int mode = 1; mode <= 3; mode++) {
			tapMode(mode);
			assertTrue(scene() instanceof LoadingScene);
			idle(0.05);
			assertTrue(scene() instanceof LoadingScene);
			// The switch to the game has to come between 0.05 and 0.15 seconds after the tap.
			idle(0.1);

			GameScene game = (GameScene) scene();
			assertSame(games[mode - 1], game.getClass());
			assertEquals(mode, GameManager.getInstance().getMode());
			assertTrue(hasPlate(game));
			assertEquals(6, candies(game).size());
			assertSame(game, blade(game).getParent());
			assertEquals("0", game.scoreText.getText().toString());
			assertEquals("120", game.seconds.getText().toString());
			assertTrue(shows(game, String.valueOf(11 * mode)));
			back();
		}
	}

	/**
	 * Looks only at direct children and compares the region by identity with the shared plate
	 * region.
	 */
	private static boolean hasPlate(GameScene pGame) {
		for (int i = 0; i < pGame.getChildCount(); i++) {
			if (pGame.getChildByIndex(i) instanceof Sprite
					&& ((Sprite) pGame.getChildByIndex(i)).getTextureRegion() == ResourcesManager.getInstance().plate_region) {
				return true;
			}
		}
		return false;
	}

	private static boolean shows(GameScene pGame, String pText) {
		for (int i = 0; i < pGame.getChildCount(); i++) {
			if (pGame.getChildByIndex(i) instanceof Text && ((Text) pGame.getChildByIndex(i)).getText().toString().equals(pText)) {
				return true;
			}
		}
		return false;
	}
}
