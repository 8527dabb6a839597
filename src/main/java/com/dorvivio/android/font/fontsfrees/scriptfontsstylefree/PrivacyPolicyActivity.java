/*
 * Fills the screen with a WebView built in code, with no layout file, and loads the privacy policy
 * address from string resources into it on creation.
 */
package com.dorvivio.android.font.fontsfrees.scriptfontsstylefree;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the privacy policy page, R.string.privacy_link, in a WebView.
 */
public class PrivacyPolicyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getString(R.string.privacy_link));
	}
}
