// Stand-in for Google Mobile Ads' AdRequest: no ad service is reached here (see README).
package com.google.android.gms.ads;

/**
 * An ad request: it carries only whether the ads are to be non-personalized.
 */
public class AdRequest {
	private final boolean nonPersonalized;

	public AdRequest(boolean nonPersonalized) {
		this.nonPersonalized = nonPersonalized;
	}

	public boolean isNonPersonalized() {
		return nonPersonalized;
	}
}
