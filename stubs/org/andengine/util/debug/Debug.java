/* Stand-in for AndEngine's Debug (stubs/): writes to Android's log. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {

	private static final String TAG = "AndEngine";

	public static void e(final String pTag, final String pMessage) {
		Log.e(pTag, pMessage);
	}

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, pThrowable.getMessage(), pThrowable);
	}
}
