/*
 * Stand-in for AndEngine's Engine (stubs/). It draws nothing. While started it ticks on the main Looper,
 * about once a frame: a tick runs the runnables queued by runOnUpdateThread, the engine's update handlers,
 * then the scene and the camera's HUD, each given the seconds since the last tick. It is the render view's
 * touch listener: a MotionEvent becomes a TouchEvent in camera coordinates (origin lower left; with no view,
 * or a view with no size yet, x and y pass through as they are) and goes to the HUD first, then to the scene.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine's Engine, it runs no separate update or render thread, so updates and touches
 * take turns on the main thread instead of running concurrently.
 */
public class Engine implements View.OnTouchListener {

	private static final int FRAMES_PER_SECOND_DEFAULT = 60;

	private final Camera mCamera;
	private final long mFrameMillis;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			onTick();
		}
	};
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, FRAMES_PER_SECOND_DEFAULT);
	}

	protected Engine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		mCamera = pEngineOptions.getCamera();
		// Unlike AndEngine's uncapped Engine, even this base engine ticks at a fixed rate: 1000 /
		// 60 = 16 ms by integer division, about 62.5 ticks a second.
		mFrameMillis = 1000 / pFramesPerSecond;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public boolean isRunning() {
		return mRunning;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, mFrameMillis);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	private void onTick() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - mLastTickMillis) / 1000f;
		mLastTickMillis = now;
		onUpdate(secondsElapsed);
		if (mRunning) {
			mHandler.postDelayed(mTick, mFrameMillis);
		}
	}

	protected void onUpdate(final float pSecondsElapsed) {
		final List<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = mCamera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		float x = pMotionEvent.getX();
		float y = pMotionEvent.getY();
		if (pView != null && pView.getWidth() > 0 && pView.getHeight() > 0) {
			x = x * mCamera.getWidth() / pView.getWidth();
			y = mCamera.getHeight() - y * mCamera.getHeight() / pView.getHeight();
		}
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(), x, y, pMotionEvent.getDownTime());
		final HUD hud = mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(touchEvent)) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(touchEvent);
	}
}
