/*
 * Loads the menu music and six sound effects from the app's sounds asset folder into public static
 * fields that other code plays directly. loadSounds needs an engine whose music and sound managers
 * exist. It sets both factories' base path first, because every file name below is relative to it.
 * If any file fails to load, IOException leaves loadSounds and the fields after that file keep
 * their earlier values.
 */
package com.talrovik.killinsect.music;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;

/**
 * The menu theme and the game's sounds, loaded once from the sound assets. Each field stays null
 * until loadSounds has run.
 */
public class SoundsAndMusic {

	public static Music mMenuThemeMusic;
	public static Sound mButtonClickSound;
	public static Sound mPauseButtonClick;
	public static Sound mkillInsect;
	public static Sound mStarPick;
	public static Sound mLevelWon;
	public static Sound mlevelFailed;

	public static void loadSounds(Engine pEngine, Context pContext) throws IOException {
		// The base path is static factory state, so it also applies to any later loads through
		// these factories.
		MusicFactory.setAssetBasePath("sounds/");
		SoundFactory.setAssetBasePath("sounds/");

		// The menu theme loops until it is paused.
		mMenuThemeMusic = MusicFactory.createMusicFromAsset(pEngine.getMusicManager(), pContext, "menutheme.wav");
		mMenuThemeMusic.setLooping(true);

		// Effects go through the engine's sound manager and the theme through its music manager,
		// and each create call reads its file at once.
		mButtonClickSound = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "click.wav");
		mPauseButtonClick = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pauseclick.wav");
		mkillInsect = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "killinsect.wav");
		mStarPick = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "starpick.wav");
		mLevelWon = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "levelwon.wav");
		mlevelFailed = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "levelfailed.wav");
	}
}
