/*
 * Pairs a Flurry session with a timed event for an activity's visible span. The start call opens
 * the session, logs a page view and starts the event, and the end call closes the session and ends
 * the event, so both calls must get the same name.
 */
package com.talrovik.killinsect;

import android.content.Context;

import com.flurry.android.FlurryAgent;

public final class FlurryManager {
    public final static boolean ENABLE_FLURRY = true;
    private static final String TAG = FlurryManager.class.getSimpleName();
    
    public static void logTimedEventOnActivityStart(Context activityContext, String pEventName ) {
    	/** Log Analytics **/
		FlurryAgent.onStartSession(activityContext, BaseActivity.Flurry_App_Id);
		FlurryAgent.onPageView();
		FlurryAgent.logEvent(pEventName,true);
    }
    
 
    public static void endTimedEventOnActivityStop(Context activityContext, String eventName) {
    	FlurryAgent.onEndSession(activityContext);
    	FlurryAgent.endTimedEvent(eventName);
    }
    
}
