/*
 * Static helpers that store and read two boolean flags, screen locked and app in foreground, in
 * one private preferences file named by SHARED_PREF_NAME_FOR_GENERAL. Each call fetches that file
 * through the application context, and each setter commits at once.
 */
package com.talrovik.killinsect.keyguardevents;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {

	public static String SHARED_PREF_NAME_FOR_GENERAL = "ScreenLock";
	public static String SHARED_PREF_KEY_FOR_IS_SCREEN_LOCKED = "SCREEN_LOCK";
	public static String SHARED_PREF_KEY_FOR_IS_APP_IN_FOREGROUND = "APP_IN_FOREGROUND";

	public static void setScreenLocked(Context ctx, boolean value) {
		// Mode 0 is Context.MODE_PRIVATE; going through the application context makes the lookup
		// independent of whichever component passed ctx.
		SharedPreferences sharedPrefs = ctx.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME_FOR_GENERAL, 0);
		if (sharedPrefs != null) {
			SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
			if (sharedPrefsEditor != null) {
				sharedPrefsEditor.putBoolean(SHARED_PREF_KEY_FOR_IS_SCREEN_LOCKED, value);
				// commit writes synchronously, blocking the caller until the value is stored.
				sharedPrefsEditor.commit();
			}
		}
	}

	public static boolean getIsScreenLocked(Context ctx) {
		boolean returnValue = false;
		SharedPreferences sharedPrefs = ctx.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME_FOR_GENERAL, 0);
		if (sharedPrefs != null) {
			// Returns false when the flag has never been written.
			returnValue = sharedPrefs.getBoolean(SHARED_PREF_KEY_FOR_IS_SCREEN_LOCKED, false);
		}
		return returnValue;
	}

	/**
	 * isInForeground must not be null, because putBoolean unboxes it.
	 */
	public static void setAppIsInForeground(Context ctx, Boolean isInForeground) {
		SharedPreferences sharedPrefs = ctx.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME_FOR_GENERAL, 0);
		if (sharedPrefs != null) {
			SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
			if (sharedPrefsEditor != null) {
				sharedPrefsEditor.putBoolean(SHARED_PREF_KEY_FOR_IS_APP_IN_FOREGROUND, isInForeground);
				sharedPrefsEditor.commit();
			}
		}
	}

	public static boolean getIsAppInForeground(Context ctx) {
		boolean returnValue = false;
		SharedPreferences sharedPrefs = ctx.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME_FOR_GENERAL, 0);
		if (sharedPrefs != null) {
			returnValue = sharedPrefs.getBoolean(SHARED_PREF_KEY_FOR_IS_APP_IN_FOREGROUND, false);
		}
		return returnValue;
	}
}
