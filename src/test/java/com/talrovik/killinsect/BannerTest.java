package com.talrovik.killinsect;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class BannerTest extends GameTest {

	@Test
	public void theBannerInTheLayoutTurnsGoneAndVisibleInTurn() throws InterruptedException {
		launch();
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		View banner = frame.getChildAt(1);
		assertTrue(waitFor(banner, View.GONE));
		assertTrue(waitFor(banner, View.VISIBLE));
	}

	/** The banner timer runs every 5 s of real time on its own thread and hands its work to the main thread. */
	private static boolean waitFor(View pBanner, int pVisibility) throws InterruptedException {
		for (int i = 0; i < 80 && pBanner.getVisibility() != pVisibility; i++) {
			Thread.sleep(100);
			idle(0);
		}
		return pBanner.getVisibility() == pVisibility;
	}
}
