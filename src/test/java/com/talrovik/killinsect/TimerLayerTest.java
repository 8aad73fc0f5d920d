/*
 * Shows the timer layer with several countdown lengths in milliseconds and, after a tap closes it,
 * reads the next length from the message it sends to the restart handler.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrovik.killinsect.Managers.SceneManager;
import com.talrovik.killinsect.layers.TimerLayer;

import org.junit.Test;

public class TimerLayerTest extends GameTest {

	private int mNextCountDown;

	@Test
	public void closingTheTimerLayerRestartsTheCountdownWithTheNextLength() {
		launch();
		play(1);
		Handler restart = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message pMessage) {
				mNextCountDown = pMessage.what;
			}
		};
		// 120000 and 240000 double, while 480000 and an unlisted 90000 both go to 240000.
		int[][] cases = { { 120000, 240000 }, { 240000, 480000 }, { 480000, 240000 }, { 90000, 240000 } };
		for (int[] countDown : cases) {
			SceneManager.getInstance().showGameLayer(
					TimerLayer.getInstance().setTime(countDown[0]).setCallbackHandlerToRestartCountDown(restart), false, true, true);
			tap(640, 384);
			idle(0.01);
			assertEquals(countDown[1], mNextCountDown);
		}
	}
}
