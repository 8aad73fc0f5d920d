/* Stand-in for the AdColony SDK's AdColonyAdListener (stubs/). */
package com.jirbo.adcolony;

public interface AdColonyAdListener {

	void onAdColonyAdAttemptFinished(AdColonyAd pAd);

	void onAdColonyAdStarted(AdColonyAd pAd);
}
