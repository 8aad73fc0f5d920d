/*
 * Checks that the camera matches a 1024 by 768 screen, then switches qualifiers:
 * getScreenSizeByRatio keeps height 768 and gives width 1024 only strictly between ratios 1.3 and
 * 1.4, else 1280.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w1024dp-h768dp")
public class ScreenRatioTest extends GameTest {

	@Test
	public void onlyARatioStrictlyBetweenOnePointThreeAndOnePointFourGivesTheNarrowCamera() {
		launch();
		assertEquals(1024f, engine().getCamera().getWidth(), 0);
		assertEquals(768f, engine().getCamera().getHeight(), 0);

		// 1301/1000 falls inside, 1300/1000 and 1400/1000 sit on the bounds and get 1280, and
		// portrait 768 by 1024 gets 1024 (1024/768 ≈ 1.333).
		String[][] screens = { { "w1299dp-h1000dp", "1280" }, { "w1300dp-h1000dp", "1280" }, { "w1301dp-h1000dp", "1024" },
				{ "w1399dp-h1000dp", "1024" }, { "w1400dp-h1000dp", "1280" }, { "w768dp-h1024dp", "1024" } };
		for (String[] screen : screens) {
			RuntimeEnvironment.setQualifiers(screen[0]);
			assertEquals(screen[0], Integer.parseInt(screen[1]), activity.getScreenSizeByRatio().x);
			assertEquals(768, activity.getScreenSizeByRatio().y);
		}
	}
}
