/*
 * Interval-complete overlay: a lazily created singleton layer showing how many whole minutes were
 * completed, with the time set through setTime. Showing refreshes that text and slides the layer
 * in from the left. Any touch down hides it: the layer slides out to the right, the menu layer is
 * hidden and scene updates resume. If a handler was given, it is sent the next countdown length in
 * milliseconds, chosen from the current one.
 */
package com.talrovik.killinsect.layers;

import android.os.Handler;
import android.util.Log;

import com.talrovik.killinsect.BaseActivity;
import com.talrovik.killinsect.Managers.ResourcesManager;
import com.talrovik.killinsect.Managers.SceneManager;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class TimerLayer extends ManagedLayer{

	private Sprite LayerBG;
	private static TimerLayer INSTANCE = null;
	/**
	 * Length of the completed interval in milliseconds; it sets both the title and the next
	 * countdown.
	 */
	private int mMilliseconds;
	private Handler mHandlerToRestartTimer;
	// Built on the first showing and given the current time on every showing.
	private Text title;
	
	
	public static TimerLayer getInstance()
	{
		if(INSTANCE == null)
		{
			INSTANCE = new TimerLayer();
		}
		return INSTANCE;
	}	
	
	public TimerLayer setCallbackHandlerToRestartCountDown(Handler pHandler){
		getInstance().mHandlerToRestartTimer = pHandler;
		return getInstance();
	}
	
	/**
	 * Private, so the only instance is the one getInstance creates.
	 */
	private TimerLayer(){
		
	}
	
	/**
	 * Time is in milliseconds. It must be set before the layer is shown, because the title text is
	 * set from it then.
	 */
	public TimerLayer setTime(int pMilliseconds){
		getInstance().mMilliseconds = pMilliseconds;
		return getInstance();
	}
	

	@Override
	public void onLoadLayer() {
		this.setTouchAreaBindingOnActionDownEnabled(true);
		
		Shape rect = new Rectangle(0, 0, BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		// With the lower-left anchor at (0,0) the rectangle covers the whole camera; the title is
		// its child and is placed in the rectangle's coordinates.
		rect.setAnchorCenter(0, 0);
		rect.setColor(0.38f, 0.38f, 0.38f, 0.5f);
		attachChild(rect);
		
		title = new Text(0,0, ResourcesManager.getInstance().scoreFont,
						getTitleText(), ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		title.setPosition(BaseActivity.CAMERA_WIDTH/2.0f - title.getWidth()/2, (BaseActivity.CAMERA_HEIGHT/2.0f - title.getHeight()/2));
		title.setAnchorCenter(0, 0);
		rect.attachChild(title);
	}

	private String getTitleText() {
		// Integer division truncates: 120000 gives 2, and 150000 also gives 2.
		return "Congratulations for completing " + String.valueOf(mMilliseconds / 60000) + " minutes \n\n\n" + " Tap to Continue";
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Returns true for every event, so no touch passes beneath this layer; only the down event
		// hides it.
		if(pSceneTouchEvent.isActionDown())
			// Once the user touches the screen (the layer appears on top of the timer),
			// it should close. 'onHideLayer()' does that for us.
			onHideLayer();
		return true;
	}
	
	
	@Override
	public void onShowLayer() {
		title.setText(getTitleText());
		// Slides from one camera width to the left back to X 0 over 6 seconds.
		getInstance().registerEntityModifier(new MoveXModifier(6, -BaseActivity.CAMERA_WIDTH, 0));
	}

	@Override
	public void onHideLayer() {
		getInstance().registerEntityModifier(new MoveXModifier(6, 0, BaseActivity.CAMERA_WIDTH));
		SceneManager.getInstance().hideMenuLayer();
		SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
		
		int nextCountDownValue;
		
		// 120000 leads to 240000 and 240000 to 480000; any other value, including 480000 itself,
		// restarts at 240000.
		switch(mMilliseconds){
		case 120000: nextCountDownValue = 240000; // 4 minutes
					 break;
		case 240000: nextCountDownValue = 480000; // 8 minutes
		 			 break;
		default: nextCountDownValue = 240000; // otherwise 4 minutes
		}
		
		// restart the counter
		if(mHandlerToRestartTimer != null){
			// The length travels in the message's what field.
			mHandlerToRestartTimer.sendEmptyMessage(nextCountDownValue);
			Log.d("NextCountDownValue","NextCountDownValue " + String.valueOf(nextCountDownValue));
		}
	}

	@Override
	public void onUnloadLayer() {
		
	}

	/**
	 * After this, hiding no longer restarts a countdown until a handler is set again.
	 */
	public void resetHandler(){
		mHandlerToRestartTimer = null;
	}
	
}
