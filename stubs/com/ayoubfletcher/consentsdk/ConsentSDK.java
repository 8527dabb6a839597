// Stand-in for the ConsentSDK library, which asks Google's consent server: no server is reached
// here (see README). The answer is asked in a plain dialog and kept on the device.
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Asks whether ads may be personalized, keeps the answer and builds ad requests that follow it.
 */
public class ConsentSDK {
	private static final String PREFS = "consent_sdk";
	private static final String PERSONALIZED = "personalized";
	/** The EU members, Iceland, Liechtenstein and Norway. */
	private static final Set<String> EEA = new HashSet<String>(Arrays.asList("AT", "BE", "BG",
			"HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
			"LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"));

	private final Context context;
	private final String logTag;
	private final String privacyPolicy;

	public interface ConsentCallback {
		void onResult(boolean isRequestLocationInEeaOrUnknown);
	}

	public static class Builder {
		/** The consent dialog that checkConsent shows last. */
		public static Dialog dialog;

		private final Context context;
		private String logTag = "ConsentSDK";
		private String privacyPolicy = "";

		public Builder(Context context) {
			this.context = context;
		}

		public Builder addCustomLogTag(String logTag) {
			this.logTag = logTag;
			return this;
		}

		public Builder addPrivacyPolicy(String privacyPolicy) {
			this.privacyPolicy = privacyPolicy;
			return this;
		}

		/** The real library asks the consent server with it; there is none here. */
		public Builder addPublisherId(String publisherId) {
			return this;
		}

		public ConsentSDK build() {
			return new ConsentSDK(context, logTag, privacyPolicy);
		}
	}

	private ConsentSDK(Context context, String logTag, String privacyPolicy) {
		this.context = context;
		this.logTag = logTag;
		this.privacyPolicy = privacyPolicy;
	}

	/** With no location server, the country of the context's configured locale decides. */
	public static boolean isUserLocationWithinEea(Context context) {
		String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
		return EEA.contains(country);
	}

	/** Shows the consent dialog; the answer is kept, then the callback runs. */
	public void checkConsent(final ConsentCallback callback) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				boolean personalized = which == DialogInterface.BUTTON_POSITIVE;
				prefs(context).edit().putBoolean(PERSONALIZED, personalized).apply();
				Log.d(logTag, "personalized ads: " + personalized);
				callback.onResult(isUserLocationWithinEea(context));
			}
		};
		Builder.dialog = new AlertDialog.Builder(context)
				.setTitle("Your data and ads")
				.setMessage("May we show you ads personalized to you? You can read how we use your"
						+ " data in our privacy policy: " + privacyPolicy)
				.setPositiveButton("Yes, personalized", answer)
				.setNegativeButton("No, non-personalized", answer)
				.setCancelable(false)
				.show();
	}

	/** A request that is non-personalized when the kept answer declined personalized ads. */
	public static AdRequest getAdRequest(Context context) {
		return new AdRequest(!prefs(context).getBoolean(PERSONALIZED, true));
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
