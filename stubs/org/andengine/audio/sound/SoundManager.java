/* Stand-in for AndEngine's SoundManager (stubs/): no sound is made. */
package org.andengine.audio.sound;

public class SoundManager {
}
