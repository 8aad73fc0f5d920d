/* Stand-in for the MoPub SDK's MoPubErrorCode (stubs/). */
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_FILL
}
