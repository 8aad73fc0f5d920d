/*
 * Keeps the player's mute flag and the three per-mode high scores in one process-wide instance
 * backed by Android shared preferences. init must run before any setter: it opens the preferences
 * file and copies the stored values into fields, and the getters only read those fields. Each
 * setter updates its field, then writes that single key with a synchronous commit, so the file
 * matches the field when the setter returns. Every public method synchronizes on the one instance.
 */
package com.talrovik.killinsect.Managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's saved data: the mute flag and the high score of each mode. Until init has run it
 * answers the defaults (not muted, scores 0); every setter stores at once.
 */
public class UserData {

	/**
	 * The file and key names are how saved data is found again, so renaming one leaves the values
	 * under the old name unread.
	 */
	private static final String PREFS_NAME = "userData";
	private static final String KEY_SOUND_MUTED = "soundMuted";
	private static final String KEY_HIGH_SCORE_MODE1 = "highScoreMode1";
	private static final String KEY_HIGH_SCORE_MODE2 = "highScoreMode2";
	private static final String KEY_HIGH_SCORE_MODE3 = "highScoreMode3";

	/**
	 * Created when the class loads, so getInstance needs no lock.
	 */
	private static final UserData INSTANCE = new UserData();

	private SharedPreferences mPreferences;
	private boolean mSoundMuted;
	private int mHighScoreForMode1;
	private int mHighScoreForMode2;
	private int mHighScoreForMode3;

	private UserData() {
	}

	public static UserData getInstance() {
		return INSTANCE;
	}

	/**
	 * Opens the preferences on the first call only and reads what is stored there.
	 */
	public synchronized void init(Context pContext) {
		// Later calls, even with another Context, keep the first preferences object and reread
		// nothing.
		if (mPreferences == null) {
			mPreferences = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			mSoundMuted = mPreferences.getBoolean(KEY_SOUND_MUTED, false);
			mHighScoreForMode1 = mPreferences.getInt(KEY_HIGH_SCORE_MODE1, 0);
			mHighScoreForMode2 = mPreferences.getInt(KEY_HIGH_SCORE_MODE2, 0);
			mHighScoreForMode3 = mPreferences.getInt(KEY_HIGH_SCORE_MODE3, 0);
		}
	}

	public synchronized boolean isSoundMuted() {
		return mSoundMuted;
	}

	public synchronized void setSoundMuted(boolean pMuted) {
		mSoundMuted = pMuted;
		// commit writes to storage before returning, unlike apply.
		mPreferences.edit().putBoolean(KEY_SOUND_MUTED, pMuted).commit();
	}

	public synchronized int getHighScoreForMode1() {
		return mHighScoreForMode1;
	}

	public synchronized void setHighScoreForMode1(int pHighScore) {
		mHighScoreForMode1 = pHighScore;
		storeInt(KEY_HIGH_SCORE_MODE1, pHighScore);
	}

	public synchronized int getHighScoreForMode2() {
		return mHighScoreForMode2;
	}

	public synchronized void setHighScoreForMode2(int pHighScore) {
		mHighScoreForMode2 = pHighScore;
		storeInt(KEY_HIGH_SCORE_MODE2, pHighScore);
	}

	public synchronized int getHighScoreForMode3() {
		return mHighScoreForMode3;
	}

	public synchronized void setHighScoreForMode3(int pHighScore) {
		mHighScoreForMode3 = pHighScore;
		storeInt(KEY_HIGH_SCORE_MODE3, pHighScore);
	}

	/**
	 * Shared by the three score setters; the mute setter writes its boolean directly.
	 */
	private void storeInt(String pKey, int pValue) {
		mPreferences.edit().putInt(pKey, pValue).commit();
	}
}
