/* Stand-in for AndEngine's IUpdateHandler (stubs/). */
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
