/* Stand-in for AndEngine's TouchEvent (stubs/): an action and a point in camera coordinates, and the time its touch went down, which tells touches apart. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

	private final int mAction;
	private final float mX;
	private final float mY;
	private final long mDownTime;

	public TouchEvent(final int pAction, final float pX, final float pY, final long pDownTime) {
		mAction = pAction;
		mX = pX;
		mY = pY;
		mDownTime = pDownTime;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public long getDownTime() {
		return mDownTime;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == ACTION_UP;
	}

	public boolean isActionMove() {
		return mAction == ACTION_MOVE;
	}

	public boolean isActionCancel() {
		return mAction == ACTION_CANCEL;
	}
}
