/* Stand-in for AndEngine's GLState (stubs/): there is no GL; nothing is drawn. */
package org.andengine.opengl.util;

public class GLState {

	public void enableDither() {
	}
}
