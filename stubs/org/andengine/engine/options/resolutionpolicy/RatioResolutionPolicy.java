/* Stand-in for AndEngine's RatioResolutionPolicy (stubs/): keeps the ratio; nothing is laid out by it. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
		mRatio = pCameraWidth / pCameraHeight;
	}
}
