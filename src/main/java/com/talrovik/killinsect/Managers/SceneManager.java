package com.talrovik.killinsect.Managers;

import com.talrovik.killinsect.BaseScene;
import com.talrovik.killinsect.LevelScene;
import com.talrovik.killinsect.LoadingScene;
import com.talrovik.killinsect.MainMenuScene;
import com.talrovik.killinsect.Mode1Game;
import com.talrovik.killinsect.Mode2Game;
import com.talrovik.killinsect.Mode3Game;
import com.talrovik.killinsect.ModeScene;
import com.talrovik.killinsect.layers.ManagedLayer;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene loadingScene;
	private BaseScene levelScene;
	private BaseScene modeScene;
	private BaseScene mode1scene;
	private BaseScene mode2scene;
	private BaseScene mode3scene;
	

	private BaseScene currentScene;
	/**
	 * This is read once, when INSTANCE is built during class initialisation, so ResourcesManager's
	 * engine must be set before SceneManager is first touched, or this field stays null.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;

	private ArrayList<ITouchArea> touchAreas;
	
	public void saveTouchAreas(ArrayList<ITouchArea> touchAreas){
		this.touchAreas = new ArrayList<ITouchArea>(touchAreas);
	}
	
	public ArrayList<ITouchArea> getTouchAreasOfCurrentScene(){
		return touchAreas;
	}
	
	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_LOADING, SCENE_LEVEL, SCENE_MODE, SCENE_MODE1, SCENE_MODE2, SCENE_MODE3,
	}

	/**
	 * The engine is switched before the fields are updated. A null scene reaches the engine and
	 * then fails on getSceneType.
	 */
	public void setScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	/**
	 * A type whose scene has not been created yet passes null to setScene. Unlisted types do
	 * nothing.
	 */
	public void setScene(SceneType sceneType) {
		switch (sceneType) {
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_GAME:
			setScene(gameScene);
			break;
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_LOADING:
			setScene(loadingScene);
			break;
		case SCENE_LEVEL:
			setScene(levelScene);
			break;
		case SCENE_MODE:
			setScene(modeScene);
			break;
		case SCENE_MODE1:
			setScene(mode1scene);
			break;
		case SCENE_MODE2:
			setScene(mode2scene);
			break;
		case SCENE_MODE3:
			setScene(mode3scene);
			break;
		default:
			break;
		}
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * The menu scene reaches the engine through the callback, not through setScene, so
	 * currentSceneType is left unchanged here.
	 */
	public void createMenuScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		loadingScene = new LoadingScene();
		currentScene = menuScene;

		pOnCreateSceneCallback.onCreateSceneFinished(menuScene);

	}

	/**
	 * modeScene must already exist. It is disposed only after the menu is on screen, so it is
	 * never disposed while displayed.
	 */
	public void loadMenuScene(final Engine mEngine) {
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(menuScene);
		modeScene.disposeScene();

	}

	public void createModeScene() {
		ResourcesManager.getInstance().loadModeGraphics();
		modeScene = new ModeScene();
		setScene(modeScene);
		// Menu textures are unloaded only after the mode scene is showing.
		ResourcesManager.getInstance().unloadMenuTextures();
	}

	/**
	 * gameScene must already exist. It is disposed only after the mode scene has replaced it.
	 */
	public void loadModeScene(final Engine mEngine) {
		ResourcesManager.getInstance().loadModeTextures();
		setScene(modeScene);
		ResourcesManager.getInstance().unloadGameTextures();
		gameScene.disposeScene();
	}
	
	public void createLevelScene() {
		ResourcesManager.getInstance().loadLevelResources();
		levelScene = new LevelScene();
		loadingScene = new LoadingScene();
		setScene(levelScene);
		// Mode textures are unloaded only after the level scene has replaced the mode scene.
		ResourcesManager.getInstance().unloadModeTextures(); 
	}
	
	/**
	 * gameScene and loadingScene must already exist. The game scene is disposed once the loading
	 * scene covers it.
	 */
	public void loadLevelScene(final Engine mEngine) {
		setScene(loadingScene);
		gameScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures(); 
		// The 0.3 second delay lets frames of the loading scene show before the level textures
		// load. The handler unregisters itself, so it fires only once.
		mEngine.registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadLevelTextures();
                setScene(levelScene);
            }
        }));
	}

	public void loadGameScene(final Engine mEngine, final int mode) {
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadModeTextures(); 
		// The handler removes itself on the first tick, so resources load and a new game scene is
		// built exactly once per call.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadGameResources();
				// Modes 1 to 3 choose the game class. Any other value falls back to Mode1Game and
				// records mode 1.
				switch (mode) {
				case 1:					
					gameScene = new Mode1Game();
					GameManager.getInstance().setMode(1);
					break;
				case 2:
					gameScene = new Mode2Game();
					GameManager.getInstance().setMode(2);
					break;
				case 3:
					gameScene = new Mode3Game();
					GameManager.getInstance().setMode(3);
					break;
				default:
					gameScene = new Mode1Game();
					GameManager.getInstance().setMode(1);
				}
				setScene(gameScene);
			}
		}));
	}
	
	/**
	 * This does not unload mode textures, unlike loadGameScene. Only the game resources are loaded
	 * again and a fresh game scene is built.
	 */
	public void reloadGame(final Engine mEngine, final int mode) {
		
		setScene(loadingScene);
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadGameResources();
				switch (mode) {
				case 1:					
					gameScene = new Mode1Game();
					GameManager.getInstance().setMode(1);
					break;
				case 2:
					gameScene = new Mode2Game();
					GameManager.getInstance().setMode(2);
					break;
				case 3:
					gameScene = new Mode3Game();
					GameManager.getInstance().setMode(3);
					break;
				// Unlike loadGameScene, this branch does not call setMode, so GameManager keeps
				// whatever mode it had.
				default:
					gameScene = new Mode1Game();
				}
				setScene(gameScene);
			}
		}));
	}

	public void loadMode2Game(final Engine mEngine) {
	}

	public void loadMode3Game(final Engine mEngine) {
	}
	
	// -----------------------------------------------------------------------------------------------
	// - Layers used as scenes and other GUI elements
	// ------------------------------------------------------------------------------------------------
	/**
     * The managed layer currently shown, or null.
     */
    public ManagedLayer mCurrentLayer;

    /**
     * Used to mark whether we are currently showing a layer or not.
     * @see {@link #showMenuLayer()}
     */
    public boolean mIsLayerShown = false;

    /**
     * @see {@link #hideMenuLayer()}
     */
    private Scene mPlaceholderModalScene;

    /**
     * @see {@link #showMenuLayer()} and {@link #hideMenuLayer()}
     */
    private boolean mCameraHadHud = false;
    
    /**
     * Use to hide currently displayed layer.
     */
    public void hideMenuLayer(){
        // Only attempt to hide if we're currently showing.
        if(mIsLayerShown) {

                    /* If there is a currently displayed HUD, clear it's child scene (removes our layer). */
                    if(engine.getCamera().getHUD() != null){
                        // This removes the layer, because it is the HUD's child scene.
                        engine.getCamera().getHUD().clearChildScene();
                    }
                    
                    /* If we were using a modal scene, go back to our main scene. */
                    if(currentScene.hasChildScene() && mPlaceholderModalScene != null){
                    	// The placeholder is cleared only if the scene still has a child scene
                    	// and a placeholder was ever made.
                    	System.out.println("mPlaceholderModalScene nt null... detaching");
                        currentScene.clearChildScene();
                    }

                /* Restore the menu's child scene when returning to the main menu. */
                if (currentScene == menuScene) {
                	// Puts back the menu's child scene that showMenuLayer replaced with the
                	// placeholder modal scene.
                	currentScene.setChildScene(MainMenuScene.menuChildScene);
								}

                    /* If the current Camera had no HUD before we attached the Layer, detach it. */
                    if(mCameraHadHud == false){
                        // Only a HUD that showMenuLayer installed itself is removed.
                        engine.getCamera().setHUD(null);
                    }

                    mIsLayerShown = false;
                    mCurrentLayer = null;

        }
    }
    
    /**
     * The HUD is one of the four "pillars" of AndEngine (the others being Scene, Camera and Texture Regions). It is meant to be used for things like on-screen controllers for games or information displays like health
     * or score bars.
     *
     * As the HUD is tied to the Camera, it is rendered in screen coordinates. It is basically an independent {@link Scene} - meaning we can utilize modal scenes with it, register touch areas on it, and much more.
     *
     * The HUD is entirely optional and, for that matter, a Camera can only have one HUD (though since you are able to attach Scenes to it, the one HUD could be sufficiently complex if you wanted).
     *
     * @see SceneManager#hideMenuLayer()
     * @param pLayer
     * @param pSuspendSceneDrawing
     * @param pSuspendSceneUpdates
     * @param pSuspendSceneTouchEvents
     */
    public void showMenuLayer(final ManagedLayer pLayer,
                                         final boolean pSuspendSceneDrawing,
                                         final boolean pSuspendSceneUpdates,
                                        final boolean pSuspendSceneTouchEvents){

                /* If the camera currently has a HUD we will note that so we can detach our HUD later.
                 * Alternatively, if it has no HUD then we will attach our own. */
                if(engine.getCamera().hasHUD()){
                    // Records that the HUD belongs to someone else, so hiding the layer leaves the
                    // HUD in place.
                    mCameraHadHud = true;
                } else{
                    mCameraHadHud = false;
                    final HUD placeholderHud = new HUD();
                    engine.getCamera().setHUD(placeholderHud);
                }
                // When nothing is suspended, the layer goes on the HUD as a plain child scene and
                // no placeholder is used.
                if(pSuspendSceneDrawing == false && pSuspendSceneUpdates == false && pSuspendSceneTouchEvents == false)
                {
                    /* If the caller is asking us to display the layer without pausing any other scenes we will not use a modal scene. */
                    engine.getCamera().getHUD().setChildScene(pLayer);
                } else{
                    /* Otherwise we will attach the layer to the HUD using a modal scene. */
                    engine.getCamera().getHUD().setChildScene(pLayer, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);


                    /* Since we are using a modal scene, we will need a place-holder scene.
                     * This serves the sole purpose of making sure the underlying scene that is being paused
                     * returns to the correct scene instead of to null. */

                    /* Only attach an instance if there is not already one attached. */
                    if(mPlaceholderModalScene == null){
                        mPlaceholderModalScene = new Scene();
                        // With its background off, the placeholder does not paint over the scene
                        // it suspends. It is created once and reused on later shows.
                        mPlaceholderModalScene.setBackgroundEnabled(false);
                    }

                    // Installing the placeholder replaces the current scene's own child scene, so
                    // the main menu's child scene has to be put back when the layer is hidden.
                    currentScene.setChildScene(mPlaceholderModalScene, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);

                }
                
                // The layer is given the camera only after it is attached, and onShowManagedLayer
                // runs last.
                pLayer.setCamera(engine.getCamera());
                pLayer.onShowManagedLayer();
                mIsLayerShown = true;
                mCurrentLayer = pLayer;

    }
    
    /**
     * showGameLayer never installs a placeholder on the current scene, so only the HUD needs
     * undoing here.
     */
    public void hideGameLayer(){
        // Only attempt to hide if we're currently showing.
        if(mIsLayerShown) {

                    /* If there is a currently displayed HUD, clear it's child scene (removes our layer). */
                    if(engine.getCamera().getHUD() != null){
                    	engine.getCamera().getHUD().clearChildScene();
                    }

                    /* If the current Camera had no HUD before we attached the Layer, detach it. */
                    if(mCameraHadHud == false){
                    	engine.getCamera().setHUD(null);
                    }

                    mIsLayerShown = false;
                    mCurrentLayer = null;
        }
    }
    
    /**
     * The HUD is one of the four "pillars" of AndEngine (the others being Scene, Camera and Texture Regions). It is meant to be used for things like on-screen controllers for games or information displays like health
     * or score bars.
     *
     * As the HUD is tied to the Camera, it is rendered in screen coordinates. It is basically an independent {@link Scene} - meaning we can utilize modal scenes with it, register touch areas on it, and much more.
     *
     * The HUD is entirely optional and, for that matter, a Camera can only have one HUD (though since you are able to attach Scenes to it, the one HUD could be sufficiently complex if you wanted).
     *
     * @see SceneManager#hideGameLayer()
     * @param pLayer
     * @param pSuspendSceneDrawing
     * @param pSuspendSceneUpdates
     * @param pSuspendSceneTouchEvents
     */
    public void showGameLayer(final ManagedLayer pLayer,
                                         final boolean pSuspendSceneDrawing,
                                         final boolean pSuspendSceneUpdates,
                                        final boolean pSuspendSceneTouchEvents){
        // A second call while a layer is shown is ignored, so the recorded HUD state is never
        // overwritten.
        if(mIsLayerShown == false){

                    /* If the camera currently has a HUD we will note that so we can detach our HUD later.
                     * Alternatively, if it has no HUD then we will attach our own. */
                    if(engine.getCamera().hasHUD()){
                        mCameraHadHud = true;
                    } else{
                        mCameraHadHud = false;
                        final HUD placeholderHud = new HUD();
                        engine.getCamera().setHUD(placeholderHud);
                    }
                    if(pSuspendSceneDrawing == false && pSuspendSceneUpdates == false && pSuspendSceneTouchEvents == false)
                    {
                        /* If the caller is asking us to display the layer without pausing any other scenes we will not use a modal scene. */
                        engine.getCamera().getHUD().setChildScene(pLayer);
                    } else{
                        /* Otherwise we will attach the layer to the HUD using a modal scene. */
                        engine.getCamera().getHUD().setChildScene(pLayer, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
                    }
                    
                    pLayer.setCamera(engine.getCamera());
                    pLayer.onShowManagedLayer();

                    mIsLayerShown = true;
                    mCurrentLayer = pLayer;
        }

    }
}
