/*
 * Drives the font preview screen the way a user reaches it: a tapped row of the main list starts
 * it. The tests then check its title and typefaces, stepping with next and previous, the wake lock
 * across pause and resume, typed sample text, and the screens its buttons start. setUp must run
 * before open, because open taps rows of the main activity that setUp creates, and assertShows
 * compares against the file list that setUp reads.
 */
package com.dorvivio.android.font.fontsfrees.scriptfontsstylefree;

import static com.dorvivio.android.font.fontsfrees.scriptfontsstylefree.MainActivityTest.font;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class FontFlipActivityTest {
	/**
	 * Asset font file names in list order; MainActivityTest shows that the main list's rows follow
	 * this order, so an index here is also a row position.
	 */
	String[] files;
	Fonts_Free_MainActivity main;
	/**
	 * Controller of the preview opened last, kept so that a test can drive its pause, resume and
	 * destroy.
	 */
	ActivityController<Fonts_Free_FontFlipActivity> flipController;

	@Before
	public void setUp() throws Exception {
		main = Robolectric.buildActivity(Fonts_Free_MainActivity.class).setup().get();
		files = main.getAssets().list("fonts");
	}

	/** Taps row `position` of the main list and starts the preview it asks for. */
	Fonts_Free_FontFlipActivity open(int position) {
		ListView list = main.findViewById(R.id.list);
		// Clicks the row with id 0, using a row view built by the list's own adapter.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		// Takes the intent that the tap started, so the next check sees only the preview launch.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Fonts_Free_FontFlipActivity.class.getName(), intent.getComponent().getClassName());
		// Building from that intent gives the preview the same extras a real tap would.
		flipController = Robolectric.buildActivity(Fonts_Free_FontFlipActivity.class, intent).setup();
		return flipController.get();
	}

	void assertShows(Fonts_Free_FontFlipActivity flip, int index) {
		TextView title = flip.findViewById(R.id.font_title);
		// Drops the last four characters, the extension, so that "Brush.ttf" is expected to show
		// as "Brush".
		assertEquals(files[index].substring(0, files[index].length() - 4), title.getText().toString());
		assertEquals("fonts/" + files[index], font(title.getTypeface()));
		assertEquals("fonts/" + files[index], font(((TextView) flip.findViewById(R.id.tv)).getTypeface()));
	}

	@Test
	public void tappingARowPreviewsThatFont() {
		Fonts_Free_FontFlipActivity flip = open(1);
		assertShows(flip, 1);
		assertEquals("a b c d e f g h i j k l m n o p q r s t u v w x y z \n  \n1 2 3 4 5 6 7 8 9 0",
				((TextView) flip.findViewById(R.id.tv)).getText().toString());
		assertEquals("fonts/" + files[1], font(((EditText) flip.findViewById(R.id.et)).getTypeface()));
		assertEquals("Scribble.ttf", font(((TextView) flip.findViewById(R.id.creation_title)).getTypeface()));
	}

	@Test
	public void previewKeepsTheScreenOnOnlyWhileShown() {
		open(0);
		// This is the lock the preview took on start; it must be released on pause and taken again
		// on resume.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		flipController.pause();
		assertFalse(lock.isHeld());
		flipController.resume();
		assertTrue(lock.isHeld());
		flipController.pause().stop().destroy();
		assertFalse(lock.isHeld());
	}

	@Test
	public void nextAndPreviousStepInListOrder() {
		// From index 1, one next gives 2, and two previous steps give 0, so each step moves by
		// exactly one row.
		Fonts_Free_FontFlipActivity flip = open(1);
		flip.findViewById(R.id.btn_next).performClick();
		assertShows(flip, 2);
		flip.findViewById(R.id.btn_pre).performClick();
		flip.findViewById(R.id.btn_pre).performClick();
		assertShows(flip, 0);
	}

	@Test
	public void steppingStopsAtBothEnds() {
		// From the last font, next leaves the preview unchanged instead of wrapping to the first.
		Fonts_Free_FontFlipActivity flip = open(files.length - 1);
		flip.findViewById(R.id.btn_next).performClick();
		assertShows(flip, files.length - 1);
		// Opens a fresh preview, and this replaces flipController.
		flip = open(0);
		flip.findViewById(R.id.btn_pre).performClick();
		assertShows(flip, 0);
	}

	@Test
	public void typedTextReplacesTheSample() {
		Fonts_Free_FontFlipActivity flip = open(0);
		((EditText) flip.findViewById(R.id.et)).setText("Hello fonts");
		assertEquals("Hello fonts", ((TextView) flip.findViewById(R.id.tv)).getText().toString());
	}

	@Test
	public void previewButtonsOpenTheirScreens() {
		Fonts_Free_FontFlipActivity flip = open(0);
		flip.findViewById(R.id.btn_more).performClick();
		Intent more = shadowOf(flip).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(flip.getString(R.string.more), more.getDataString());

		flip.findViewById(R.id.invit).performClick();
		Intent chooser = shadowOf(flip).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the share intent in EXTRA_INTENT, and the message sits in that inner
		// intent.
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(flip.getString(R.string.app_name)));
		assertTrue(text.contains("http://play.google.com/store/apps/details?id=" + flip.getPackageName()));

		flip.findViewById(R.id.btn_set).performClick();
		assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(flip).getNextStartedActivity().getAction());

		flip.findViewById(R.id.share).performClick();
		assertEquals(Fonts_Free_MainActivity.class.getName(),
				shadowOf(flip).getNextStartedActivity().getComponent().getClassName());
	}
}
