/* Stand-in for AndEngine's MusicManager (stubs/): no sound is made. */
package org.andengine.audio.music;

public class MusicManager {
}
