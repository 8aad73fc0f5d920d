/* Stand-in for the AdColony SDK's AdColonyAdAvailabilityListener (stubs/). */
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {

	void onAdColonyAdAvailabilityChange(boolean pAvailable, String pZoneId);
}
