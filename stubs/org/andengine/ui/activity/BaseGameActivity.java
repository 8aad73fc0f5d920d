/*
 * Stand-in for AndEngine's BaseGameActivity (stubs/). onCreate makes the engine and the content view. The
 * first onResume creates the game in AndEngine's order, onCreateResources, onCreateScene (its scene becomes
 * the engine's scene) and onPopulateScene, each going on only when its callback is called; onResumeGame then
 * starts the engine, and onPause's onPauseGame stops it. A step that throws fails the launch.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		onSetContentView();
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mGameCreated) {
			try {
				onCreateResources(this::onCreateResourcesFinished);
			} catch (final Exception e) {
				throw new IllegalStateException("onCreateResources failed", e);
			}
		}
		if (mGameCreated) {
			onResumeGame();
		}
	}

	private void onCreateResourcesFinished() {
		try {
			onCreateScene(this::onCreateSceneFinished);
		} catch (final Exception e) {
			throw new IllegalStateException("onCreateScene failed", e);
		}
	}

	private void onCreateSceneFinished(final Scene pScene) {
		mEngine.setScene(pScene);
		try {
			onPopulateScene(pScene, () -> mGameCreated = true);
		} catch (final Exception e) {
			throw new IllegalStateException("onPopulateScene failed", e);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	@Override
	public void onPauseGame() {
		mEngine.stop();
	}

	@Override
	public void onResumeGame() {
		mEngine.start();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}

	/** The runnable waits for the engine's next tick either way. */
	public void runOnUpdateThread(final Runnable pRunnable, final boolean pOnlyWhenEngineRunning) {
		runOnUpdateThread(pRunnable);
	}
}
