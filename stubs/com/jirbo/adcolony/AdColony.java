/*
 * Stand-in for the AdColony SDK (stubs/): it reaches no server, so no video ad ever becomes available;
 * availability listeners are kept and never told of one. isTablet answers from the device's configuration.
 */
package com.jirbo.adcolony;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class AdColony {

	private static final List<AdColonyAdAvailabilityListener> sAvailabilityListeners = new ArrayList<AdColonyAdAvailabilityListener>();
	private static Activity sActivity;

	public static void configure(final Activity pActivity, final String pClientOptions, final String pAppId, final String... pZoneIds) {
		sActivity = pActivity;
	}

	public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener pListener) {
		sAvailabilityListeners.add(pListener);
	}

	public static boolean isTablet() {
		final int screenSize = sActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static void resume(final Activity pActivity) {
		sActivity = pActivity;
	}

	public static void pause() {
	}
}
