/* Stand-in for AndEngine's ScreenOrientation (stubs/). */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_SENSOR
}
