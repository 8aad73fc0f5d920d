/* Stand-in for the RevMob SDK (stubs/): it reaches no server; showFullscreen shows nothing and only logs the request. */
package com.revmob;

import android.app.Activity;
import android.util.Log;

public class RevMob {

	public static RevMob start(final Activity pActivity) {
		return new RevMob();
	}

	public void showFullscreen(final Activity pActivity) {
		Log.i("RevMob", "full screen ad requested (stand-in: nothing shown)");
	}
}
