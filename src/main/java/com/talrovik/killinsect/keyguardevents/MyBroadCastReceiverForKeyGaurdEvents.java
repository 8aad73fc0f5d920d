/*
 * Broadcast receiver that records the screen lock state in shared preferences and forwards screen
 * off, screen on and unlock events to an optional listener.
 */
package com.talrovik.killinsect.keyguardevents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadCastReceiverForKeyGaurdEvents extends BroadcastReceiver {

	private Context mContext;
	private MyKeygaurdEventCallbacks mListener;
	
	public MyBroadCastReceiverForKeyGaurdEvents(Context context,MyKeygaurdEventCallbacks listner){
		this.mContext = context;
		this.mListener = listner;
	}
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Screen on leaves the lock flag alone because the keyguard may still be showing; only
		// USER_PRESENT, sent after unlock, clears it.
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			//screen turned off, so mark the screen as locked
			Utils.setScreenLocked(context,true);
			
			if(mListener != null)
				mListener.onScreenOff();
		}
		
		else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
			//screen turned on
			if(mListener != null)
				mListener.onScreenOn();
		}
		
		else if(intent.getAction().equals(Intent.ACTION_USER_PRESENT)){
			
			//user unlocked the screen
			Utils.setScreenLocked(context, false);
			if(mListener != null)
				mListener.onScreenUnlocked();
		}

	}

	
	/**
	 * The screen off and unlock callbacks run after the lock flag has been written.
	 */
	public interface MyKeygaurdEventCallbacks{
		public void onScreenOff();
		public void onScreenUnlocked();
		public void onScreenOn();
	}

}
