/*
 * Runs the game as an AndEngine activity and wires in ad SDKs, analytics and screen-lock handling.
 * AndEngine calls onCreateEngineOptions first, which picks one of two camera sizes from the
 * display's aspect ratio and publishes them in static fields. It then calls onCreateEngine,
 * onCreateResources, which prepares the resource manager, user data and sounds, and onCreateScene,
 * which hands off to SceneManager for the menu. onSetContentView lays a MoPub banner over the
 * render surface, and a repeating timer toggles that banner by posting to the UI thread. Menu
 * music follows resume, pause and unlock, screen-off pauses the engine, and the back key goes to
 * the current scene.
 */
package com.talrovik.killinsect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;
import com.talrovik.killinsect.Managers.UserData;
import com.talrovik.killinsect.keyguardevents.MyBroadCastReceiverForKeyGaurdEvents;
import com.talrovik.killinsect.music.SoundsAndMusic;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.revmob.RevMob;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Acts as its own listener for AdColony availability, screen lock events and MoPub banners;
 * several of those callbacks are left empty.
 */
public class BaseActivity extends BaseGameActivity implements AdColonyAdListener,AdColonyAdAvailabilityListener,MyBroadCastReceiverForKeyGaurdEvents.MyKeygaurdEventCallbacks ,MoPubView.BannerAdListener{
	/**
	 * Set in onCreateEngineOptions to 1024 or 1280 wide and 768 high, and read by scenes to size
	 * backgrounds and layouts, so both are 0 until the engine options are built.
	 */
	public static float CAMERA_WIDTH;
	public static float CAMERA_HEIGHT;
	static float MIN_WIDTH_PIXELS = 480;
	static float MIN_HEIGHT_PIXELS = 320;
	static float MAX_WIDTH_PIXELS = 1600;
	static float MAX_HEIGHT_PIXELS = 960;
	static float DESIGN_WINDOW_WIDTH_PIXELS = 480;
	static float DESIGN_WINDOW_HEIGHT_PIXELS = 320;
	static float   DESIGN_WINDOW_WIDTH_INCHES = 3.011811f;
	static float  DESIGN_WINDOW_HEIGHT_INCHES = 1.9947506f;
	
	String TAG = BaseActivity.class.getSimpleName();
	public static int FailCount1 = 0;
	public static int FailCount2 = 0;
	public static int FailCount3 = 0;
	public static int WinCount1 = 0;
	public static int WinCount2 = 0;
	public static int WinCount3 = 0;
	
	public static boolean mode1First5Fails=false;
	public static boolean mode2First5Fails=false;
	public static boolean mode3First5Fails=false;
	/**
	 * Written by onAdColonyAdAvailabilityChange whenever AdColony reports a change, and false
	 * until the first report.
	 */
	public static boolean isAdcolonyAdAvailable;

	public static final String APP_ID = "YOUR_ADCOLONY_APP_ID";

	public static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	
	public static final String RevMob_App_Id ="YOUR_REVMOB_APP_ID";
	public static final String Avocarrot_API_KEY ="YOUR_AVOCARROT_API_KEY";
	public static final String Avocarrot_Placement_Name ="killinsectinterstitial";
	public static final String MoPub_ID ="YOUR_MOPUB_AD_UNIT_ID";
	public static final String Flurry_App_Id ="YOUR_FLURRY_API_KEY";
	public static final String StartApp_DEV_ID ="YOUR_STARTAPP_DEV_ID";
	private MoPubView moPubView;
	
	
	private String fileFolderForRatio;
	private ResourcesManager resourcesManager;
	 boolean isShown = false;
	 RevMob revmob;
	 public float actualScreenWidthInches;
	 public float actualScreenHeightInches;
	 
	 
	 /**
	  * Tracks the banner state for the timer toggle; it starts false, so the first tick shows the
	  * banner.
	  */
	 boolean visible;
	 /**
	  * When false, the timer keeps firing but stops changing the banner, which keeps whatever
	  * visibility it last had.
	  */
	 public static boolean AdsEnabled = true;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
        moPubView.setAdUnitId(MoPub_ID);
        moPubView.loadAd();
        moPubView.setBannerAdListener(this);
		revmob= RevMob.start(this);
		// Registers with the AdColony SDK using the app and zone IDs; the listener added next
		// receives availability changes.
		AdColony.configure(this, "version:1.0,store:google", APP_ID, ZONE_ID);
		AdColony.addAdAvailabilityListener(this);
    	// Phones are locked to landscape here; tablets keep the sensor-driven landscape set in the
    	// engine options.
    	if (!AdColony.isTablet()) {
    	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	}  
    	MoreGamesInterface.init(this);
        // Screen off, screen on and unlock reach only a receiver registered at run time.
        mKeyGaurdEventReceiver = new MyBroadCastReceiverForKeyGaurdEvents(this, this);
        IntentFilter keyGaurdEventFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        keyGaurdEventFilter.addAction(Intent.ACTION_SCREEN_ON);
        keyGaurdEventFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(mKeyGaurdEventReceiver, keyGaurdEventFilter);
        // The first run is immediate, then one every 5 seconds on the Timer's own thread.
        new Timer().schedule(new TimerHandlerForAdVisiblity(), 0, 5000);
	} 
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera gets a fixed design size rather than the physical pixels, and
		// RatioResolutionPolicy scales it to fit the screen while keeping its aspect ratio.
		Point size = getScreenSizeByRatio();
		CAMERA_WIDTH = size.x;
		CAMERA_HEIGHT = size.y;
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		mEngineoptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),mCamera);
		mEngineoptions.isFullscreen();
		// AndEngine's music and sound managers need these flags before SoundsAndMusic can load
		// audio in onCreateResources.
		mEngineoptions.getAudioOptions().setNeedsMusic(true);
		mEngineoptions.getAudioOptions().setNeedsSound(true);
		return mEngineoptions;
	}
    /**
     * Compares the long side to the short side, so portrait and landscape give the same ratio. A
     * ratio strictly between 1.3 and 1.4, such as 1024x768 at 1.333, picks 1024x768. Anything
     * else, such as 800x480 at 1.667 or 1920x1080 at 1.778, picks 1280x768. The chosen name is
     * kept in fileFolderForRatio and logged.
     */
    public Point getScreenSizeByRatio() {
        Display display = getWindowManager().getDefaultDisplay();
        double sw = display.getWidth();
        double sh = display.getHeight();
        double ratio = sw/sh;

        if(sw<sh){
        	ratio = sh/sw;
        }

         Point screenPoints = new Point();

         if(ratio>1.3 && ratio<1.4){
             fileFolderForRatio ="1024x768";
        	 screenPoints.x=1024;
        	 screenPoints.y=768;
         }else{
        	 fileFolderForRatio="1280x768";
        	 screenPoints.x=1280;
        	 screenPoints.y=768;

         }
                Debug.e("RATIO", fileFolderForRatio);

        return screenPoints;
    }
	EngineOptions mEngineoptions;
	private Camera mCamera;

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}
	

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Must run before getInstance and before any BaseScene is built, since scenes copy the
		// engine, camera and buffer manager out of the manager.
		ResourcesManager.prepareManager(mEngine, this, mCamera, getVertexBufferObjectManager());
		resourcesManager = ResourcesManager.getInstance();
		UserData.getInstance().init(this);
		SoundsAndMusic.loadSounds(mEngine, this);
		// Signals AndEngine to move on to onCreateScene; without this call start-up stalls here.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The callback is passed on, so finishing this step is left to SceneManager's menu scene
		// creation.
		SceneManager.getInstance().createMenuScene(pOnCreateSceneCallback);
	}
	

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// There is nothing to populate, so the step finishes at once.
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}
	

	@Override
	public void onResume() {
		AdColony.resume(this);
		// Music resumes only when sound is not muted, the track is loaded and it is not already
		// playing, so repeated resumes do not restart it.
		if (!UserData.getInstance().isSoundMuted() && SoundsAndMusic.mMenuThemeMusic != null && !SoundsAndMusic.mMenuThemeMusic.isPlaying()) {
			SoundsAndMusic.mMenuThemeMusic.play();
		}
		super.onResume();
	}
	

	@Override
	public void onPause() {
		AdColony.pause();
		if (SoundsAndMusic.mMenuThemeMusic != null && SoundsAndMusic.mMenuThemeMusic.isPlaying()) {
			SoundsAndMusic.mMenuThemeMusic.pause();
		}
		super.onPause();
	}
	

	@Override
	protected void onDestroy() {
		// Nulling after unregistering keeps a second pass from unregistering again, which Android
		// rejects with an exception.
		if (mKeyGaurdEventReceiver != null) {
			unregisterReceiver(mKeyGaurdEventReceiver);
			mKeyGaurdEventReceiver = null;
		}
		super.onDestroy();
		System.exit(0);
	}
	
	private MyBroadCastReceiverForKeyGaurdEvents mKeyGaurdEventReceiver;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	// Back is handed to whichever scene SceneManager holds as current; false is returned
	    	// for every key, so the event is not consumed here.
	    	SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
	    } 
	    return false; 
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean isAvailable,String zoneId) {
		// Only availability is kept; the zone ID is ignored.
		isAdcolonyAdAvailable = isAvailable;
	}
	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {	
	}


	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {	
	}

	@Override
	public void onScreenOff() {
		// Pauses the AndEngine game as soon as the screen goes off.
		onPauseGame();
	}


	/**
	 * Nothing resumes here; the game waits for onScreenUnlocked so it does not run behind the lock
	 * screen.
	 */
	@Override
	public void onScreenOn() {
		
	}


	@Override
	public void onScreenUnlocked() {
		// Uses the same music checks as onResume, then resumes the engine.
		if (!UserData.getInstance().isSoundMuted() && SoundsAndMusic.mMenuThemeMusic != null && !SoundsAndMusic.mMenuThemeMusic.isPlaying())
        {
            SoundsAndMusic.mMenuThemeMusic.play();
        }
		onResumeGame();
		
	}

	/**
	 * Replaces AndEngine's default content view with a RelativeLayout that holds the render
	 * surface and a horizontally centered banner.
	 */
	@SuppressLint("NewApi")
		@Override
        protected void onSetContentView()
        {
                final RelativeLayout frameLayout = new RelativeLayout(this);
                final RelativeLayout.LayoutParams frameLayoutLayoutParams =
                                new RelativeLayout.LayoutParams(
                                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                                RelativeLayout.LayoutParams.MATCH_PARENT
                                );

                moPubView = new MoPubView(this);
                moPubView.setAdUnitId(MoPub_ID);
                moPubView.loadAd();
                moPubView.setBannerAdListener(this);
                
                /* Center the banner horizontally. */
                frameLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                final RelativeLayout.LayoutParams adViewLayoutParams =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                adViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                // The surface is bound to mEngine, which AndEngine has already created by the time
                // the content view is set.
                this.mRenderSurfaceView = new RenderSurfaceView(this);
                this.mRenderSurfaceView.setRenderer(this.mEngine, this);
                final RelativeLayout.LayoutParams surfaceViewLayoutParams =
                                new RelativeLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
                frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
               

                /* Now add the banner on the top. */
                moPubView = new MoPubView(this);
                moPubView.setAdUnitId(MoPub_ID);
                moPubView.loadAd();
                moPubView.setBannerAdListener(this);
              
                // The banner is added after the surface view, so it draws over the game at the
                // top.
                frameLayout.addView(moPubView, adViewLayoutParams);

                this.setContentView(frameLayout, frameLayoutLayoutParams);
        }
	   @Override
	    protected void onStart() {
	        super.onStart();
	        // TAG, the class's simple name, names the timed event, so onStop ends that same event.
	        FlurryManager.logTimedEventOnActivityStart(this, TAG);
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();
	        FlurryManager.endTimedEventOnActivityStop(this, TAG);
	    }
        /* Toggles the banner's visibility on each run. */
        private Runnable timerTaskRunnable  = new Runnable() {
	    	@Override
	    	public void run() {
	    		
	    		 Log.d("TIMER", "RUNNING...");	 
		    		// With the 5 second period, the banner is shown at 0 s, hidden at 5 s and
		    		// shown again at 10 s.
		    		if(!visible){
		    			moPubView.setVisibility(View.VISIBLE);	
		    			visible=true;
		    			}else{
		    			moPubView.setVisibility(View.GONE);
		    			visible=false;
		    		}

	    	}};
	
	/**
	 * Runs on the Timer's background thread, so it posts the toggle to the UI thread; view
	 * visibility may only change there.
	 */
	private class TimerHandlerForAdVisiblity extends TimerTask{
		@Override
		 public void run() {
		 if (AdsEnabled)
			 runOnUiThread(timerTaskRunnable);
		 }
		}

	@Override
	public void onBannerClicked(MoPubView banner) {

	}


	@Override
	public void onBannerCollapsed(MoPubView banner) {

	}


	@Override
	public void onBannerExpanded(MoPubView banner) {
		
	}


	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
		
	}


	@Override
	public void onBannerLoaded(MoPubView banner) {
		
	}
}
