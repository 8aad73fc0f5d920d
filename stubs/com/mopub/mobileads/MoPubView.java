/*
 * Stand-in for the MoPub SDK's MoPubView (stubs/): a plain, empty View, so the banner sits in the layout
 * and its visibility can be seen. It reaches no server: loadAd tells the listener, on the main thread, that
 * no banner came.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

public class MoPubView extends View {

	private String mAdUnitId;
	private BannerAdListener mBannerAdListener;

	public MoPubView(final Context pContext) {
		super(pContext);
	}

	public void setAdUnitId(final String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setBannerAdListener(final BannerAdListener pBannerAdListener) {
		mBannerAdListener = pBannerAdListener;
	}

	public void loadAd() {
		post(new Runnable() {
			@Override
			public void run() {
				if (mBannerAdListener != null) {
					mBannerAdListener.onBannerFailed(MoPubView.this, MoPubErrorCode.NO_FILL);
				}
			}
		});
	}

	public interface BannerAdListener {

		void onBannerLoaded(MoPubView pBanner);

		void onBannerFailed(MoPubView pBanner, MoPubErrorCode pErrorCode);

		void onBannerClicked(MoPubView pBanner);

		void onBannerExpanded(MoPubView pBanner);

		void onBannerCollapsed(MoPubView pBanner);
	}
}
