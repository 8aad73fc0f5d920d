/*
 * Feeds screen broadcasts straight to the receiver's onReceive, with no registration, and checks
 * both the lock flag that Utils reads back from the context and the callbacks the receiver fires.
 */
package com.talrovik.killinsect.keyguardevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyguardReceiverTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Each callback appends its name, so the final string shows which fired and in what order.
	 */
	private final StringBuilder calls = new StringBuilder();

	/**
	 * Calling onReceive directly makes each broadcast take effect before the next line runs.
	 */
	private void receive(MyBroadCastReceiverForKeyGaurdEvents pReceiver, String pAction) {
		pReceiver.onReceive(context, new Intent(pAction));
	}

	@Test
	public void screenEventsSetTheLockFlagAndNotify() {
		MyBroadCastReceiverForKeyGaurdEvents receiver = new MyBroadCastReceiverForKeyGaurdEvents(context,
				new MyBroadCastReceiverForKeyGaurdEvents.MyKeygaurdEventCallbacks() {
					public void onScreenOff() { calls.append("off "); }
					public void onScreenUnlocked() { calls.append("unlocked "); }
					public void onScreenOn() { calls.append("on "); }
				});

		receive(receiver, Intent.ACTION_SCREEN_OFF);
		assertTrue(Utils.getIsScreenLocked(context));
		// Screen on alone does not clear the flag: only the user-present broadcast does, and a
		// later screen on does not set it again.
		receive(receiver, Intent.ACTION_SCREEN_ON);
		assertTrue(Utils.getIsScreenLocked(context));
		receive(receiver, Intent.ACTION_USER_PRESENT);
		assertFalse(Utils.getIsScreenLocked(context));
		receive(receiver, Intent.ACTION_SCREEN_ON);
		assertFalse(Utils.getIsScreenLocked(context));
		assertEquals("off on unlocked on ", calls.toString());
	}

	@Test
	public void nullListenerStillStoresTheFlag() {
		// With a null listener the receiver must still store the flag without throwing.
		MyBroadCastReceiverForKeyGaurdEvents receiver = new MyBroadCastReceiverForKeyGaurdEvents(context, null);

		receive(receiver, Intent.ACTION_SCREEN_OFF);
		assertTrue(Utils.getIsScreenLocked(context));
		receive(receiver, Intent.ACTION_SCREEN_ON);
		receive(receiver, Intent.ACTION_USER_PRESENT);
		assertFalse(Utils.getIsScreenLocked(context));
	}
}
