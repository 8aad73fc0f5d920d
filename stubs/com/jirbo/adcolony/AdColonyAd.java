/* Stand-in for the AdColony SDK's AdColonyAd (stubs/): no ad is ever shown. */
package com.jirbo.adcolony;

public class AdColonyAd {
}
