/* Stand-in for AndEngine's AudioOptions (stubs/). */
package org.andengine.engine.options;

/**
 * Stores both flags but, unlike AndEngine's AudioOptions, offers no getter to read them back.
 */
public class AudioOptions {

	private boolean mNeedsMusic;
	private boolean mNeedsSound;

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
		return this;
	}
}
