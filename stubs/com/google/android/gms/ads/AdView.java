// Stand-in for Google Mobile Ads' banner AdView: no ad service is reached here (see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner's place in the layout. loadAd keeps the request; nothing is fetched or drawn.
 */
public class AdView extends View {
	private AdRequest adRequest;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		this.adRequest = adRequest;
	}

	/** The request of the last loadAd, or null before it. */
	public AdRequest getAdRequest() {
		return adRequest;
	}
}
