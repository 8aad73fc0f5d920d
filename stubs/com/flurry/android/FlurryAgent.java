/* Stand-in for the Flurry analytics SDK's FlurryAgent (stubs/): it reaches no server and records nothing. */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

	public static void onStartSession(final Context pContext, final String pApiKey) {
	}

	public static void onEndSession(final Context pContext) {
	}

	public static void onPageView() {
	}

	public static void logEvent(final String pEventId, final boolean pTimed) {
	}

	public static void endTimedEvent(final String pEventId) {
	}
}
