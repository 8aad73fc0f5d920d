/*
 * Opens the instructions layer from the main menu's fourth child and checks its title and the
 * start of its body text. While the layer shows, the menu's child scene is replaced. A tap on the
 * layer's back button, unlike a slide, removes the layer and restores the same menu child scene
 * object.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talrovik.killinsect.layers.Instructions;

import org.andengine.entity.text.Text;
import org.junit.Test;

public class InstructionsTest extends GameTest {

	@Test
	public void theInstructionsLayerShowsOnTheHudAndItsBackButtonHidesIt() {
		launch();
		tap(MainMenuScene.menuChildScene.getChildByIndex(3));

		assertTrue(layer() instanceof Instructions);
		assertEquals("INSTRUCTIONS", ((Text) layer().getChildByIndex(1)).getText().toString());
		assertTrue(((Text) layer().getChildByIndex(2)).getText().toString().startsWith("1.Drag and move the blade"));
		// The menu child scene must be off the scene while the layer shows, and it must come back
		// as the same object afterwards.
		assertNotSame(MainMenuScene.menuChildScene, scene().getChildScene());

		slideOver(layerButton(0, 0));
		assertTrue(layer() instanceof Instructions);
		tapLayerButton(0, 0);
		assertNull(layer());
		assertSame(MainMenuScene.menuChildScene, scene().getChildScene());
	}
}
