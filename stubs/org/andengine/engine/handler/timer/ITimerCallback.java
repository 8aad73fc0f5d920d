/* Stand-in for AndEngine's ITimerCallback (stubs/). */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
