/*
 * Checks the main activity from launch: that it is the launcher entry, that it lists every asset
 * font with the name and typeface of that font, and that its header buttons and the four popup
 * menu items start the right screens. The settings button shows its interstitial first. The
 * privacy policy screen is then built from the intent the menu started, to check the page it
 * loads.
 */
package com.dorvivio.android.font.fontsfrees.scriptfontsstylefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Robolectric's shadow typeface keeps the description the typeface was made from; the tests
	 * expect its family name to be the asset path, such as "fonts/X.ttf".
	 */
	static String font(Typeface typeface) {
		return shadowOf(typeface).getFontDescription().getFamilyName();
	}

	@Test
	public void launcherListsEachFontInItsOwnTypeface() throws Exception {
		Fonts_Free_MainActivity activity = Robolectric.buildActivity(Fonts_Free_MainActivity.class).setup().get();
		// Resolves the launcher intent from the manifest, so this proves the main activity is the
		// entry point.
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(Fonts_Free_MainActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals("Scribble.ttf", font(((TextView) activity.findViewById(R.id.creation_title)).getTypeface()));

		String[] files = activity.getAssets().list("fonts");
		// FontFlipActivityTest steps through indices 0 to 2, so the asset list needs at least
		// three fonts.
		assertTrue(files.length >= 3);
		ListView list = activity.findViewById(R.id.list);
		assertEquals(files.length, list.getAdapter().getCount());
		for (int i = 0; i < files.length; i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			assertEquals(files[i].substring(0, files[i].length() - 4), row.getText().toString());
			assertEquals("fonts/" + files[i], font(row.getTypeface()));
		}
		assertEquals(activity.getColor(R.color.sage), ((ColorDrawable) list.getDivider()).getColor());
	}

	@Test
	public void headerGoesHomeAndOpensDisplaySettingsAfterTheAd() {
		Fonts_Free_MainActivity activity = Robolectric.buildActivity(Fonts_Free_MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		activity.findViewById(R.id.back).performClick();
		Intent home = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// The back button starts the home screen instead of finishing this activity.
		assertFalse(activity.isFinishing());

		assertTrue(activity.settingsInterstitialAd.isLoaded());
		activity.findViewById(R.id.sett_btn).performClick();
		// Clicking settings shows the loaded interstitial, and show() unloads it and calls
		// onAdClosed at once; that close opens display settings.
		assertFalse(activity.settingsInterstitialAd.isLoaded());
		assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadow.getNextStartedActivity().getAction());
		// No ad is loaded now: the settings open at once.
		activity.findViewById(R.id.sett_btn).performClick();
		assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadow.getNextStartedActivity().getAction());
	}

	@Test
	public void popupMenuItemsOpenTheirScreens() {
		Fonts_Free_MainActivity activity = Robolectric.buildActivity(Fonts_Free_MainActivity.class).setup().get();
		String[] labels = {"Setting", "More App", "Rate Us", "Privacy Policy"};
		Intent[] started = new Intent[labels.length];
		for (int i = 0; i < labels.length; i++) {
			// Opens the popup again for each label and then clicks item i, so every item is tried
			// on a fresh menu.
			activity.findViewById(R.id.btnkeyboardSetting).performClick();
			// The latest popup's content view is the menu list, and its adapter holds the labels
			// in order.
			ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
			Adapter items = menu.getAdapter();
			assertEquals(labels.length, items.getCount());
			assertEquals(labels[i], items.getItem(i));
			menu.performItemClick(items.getView(i, null, menu), i, i);
			started[i] = shadowOf(activity).getNextStartedActivity();
		}
		// "Setting" starts this same activity again.
		assertEquals(Fonts_Free_MainActivity.class.getName(), started[0].getComponent().getClassName());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", started[1].getDataString());
		assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), started[2].getDataString());
		assertEquals(PrivacyPolicyActivity.class.getName(), started[3].getComponent().getClassName());

		PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started[3]).setup().get();
		// The WebView is the only child of the content frame, because the privacy screen sets it
		// as its whole content.
		WebView page = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(privacy.getString(R.string.privacy_link), shadowOf(page).getLastLoadedUrl());
	}
}
