// Stand-in for Google Mobile Ads' AdListener: no ad service is reached here (see README).
package com.google.android.gms.ads;

/**
 * Told of an ad's events; only the close of an interstitial is used.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
