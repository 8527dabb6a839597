// Stand-in for Google Mobile Ads' InterstitialAd: no ad service is reached here (see README).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. loadAd leaves it loaded once a unit id is set; show() has no ad to show, so
 * it closes at once: it is no longer loaded and the listener hears onAdClosed().
 */
public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = adUnitId != null;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void show() {
		loaded = false;
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
