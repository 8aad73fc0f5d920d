/* Stand-in for the AdColony SDK's AdColonyVideoAd (stubs/): show shows nothing and only logs the request. */
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyVideoAd extends AdColonyAd {

	private final String mZoneId;
	private AdColonyAdListener mListener;

	public AdColonyVideoAd(final String pZoneId) {
		mZoneId = pZoneId;
	}

	public AdColonyVideoAd withListener(final AdColonyAdListener pListener) {
		mListener = pListener;
		return this;
	}

	public void show() {
		Log.i("AdColony", "video ad requested for zone " + mZoneId + " (stand-in: nothing shown)");
	}
}
