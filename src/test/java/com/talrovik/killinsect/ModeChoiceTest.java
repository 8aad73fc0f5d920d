/*
 * Taps the main menu's third child and checks that the mode scene's child scene holds exactly
 * three items, with IDs 0, 1 and 2 in child order. It then checks that back returns to the main
 * menu.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;

public class ModeChoiceTest extends GameTest {

	@Test
	public void playOpensTheThreeModesAndBackReturnsToTheMenu() {
		launch();
		tap(MainMenuScene.menuChildScene.getChildByIndex(2));

		assertTrue(scene() instanceof ModeScene);
		assertEquals(3, scene().getChildScene().getChildCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(i, ((IMenuItem) scene().getChildScene().getChildByIndex(i)).getID());
		}

		back();
		assertTrue(scene() instanceof MainMenuScene);
	}
}
