/* Stand-in for AndEngine's Sound (stubs/): makes no sound. */
package org.andengine.audio.sound;

public class Sound {

	public void play() {
	}
}
