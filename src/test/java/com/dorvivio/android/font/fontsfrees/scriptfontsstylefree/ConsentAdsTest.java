/*
 * Checks when the main activity asks for ad consent and how the answer reaches its ads. In a
 * German locale while online, a dialog comes first and the ads wait for the answer, and a later
 * launch reuses that answer. Offline, or in a US locale, no dialog appears and the ads load
 * personalized at once.
 */
package com.dorvivio.android.font.fontsfrees.scriptfontsstylefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentAdsTest {

	static Fonts_Free_MainActivity launch() {
		return Robolectric.buildActivity(Fonts_Free_MainActivity.class).setup().get();
	}

	/**
	 * An interstitial counts as loaded only if its unit id was set before loadAd; the banner's
	 * flag comes from the request its last loadAd kept.
	 */
	static void assertAdsLoaded(Fonts_Free_MainActivity activity, boolean nonPersonalized) {
		assertTrue(activity.interstitialAd.isLoaded());
		assertTrue(activity.settingsInterstitialAd.isLoaded());
		assertTrue(activity.interstitialAd2.isLoaded());
		assertEquals(nonPersonalized, activity.adView.getAdRequest().isNonPersonalized());
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void firstLaunchInTheEeaAsksThenLoadsAdsThatFollowTheAnswer() {
		Fonts_Free_MainActivity activity = launch();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The ads are made only after consent, so this field is still null while the dialog waits.
		assertNull(activity.interstitialAd);

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets queued main-thread work, such as the dialog's dismissal, run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(activity.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false));
		assertAdsLoaded(activity, true);

		// A later launch keeps the answer and asks no more.
		Fonts_Free_MainActivity later = launch();
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertAdsLoaded(later, true);
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void offlineInTheEeaLoadsAdsAtOnce() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the launch skips the consent dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Fonts_Free_MainActivity activity = launch();
		assertNull(ShadowDialog.getLatestDialog());
		// The kept answer defaults to personalized, so nonPersonalized is false here.
		assertAdsLoaded(activity, false);
	}

	@Test
	@Config(qualifiers = "en-rUS")
	public void outsideTheEeaLoadsAdsAtOnce() {
		Fonts_Free_MainActivity activity = launch();
		assertNull(ShadowDialog.getLatestDialog());
		assertAdsLoaded(activity, false);
	}
}
