/*
 * Builds the row adapter directly from two names, then checks that row 1 shows its name and that
 * clicking that row raises a toast naming it.
 */
package com.dorvivio.android.font.fontsfrees.scriptfontsstylefree;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomAdapterTest {

	@Test
	public void rowsShowTheirNamesAndTapsToastThem() {
		Fonts_Free_MainActivity activity = Robolectric.buildActivity(Fonts_Free_MainActivity.class).setup().get();
		// The int array is left empty because only the names are checked.
		Fonts_Free_CustomAdapter adapter = new Fonts_Free_CustomAdapter(activity,
				new String[] {"Alpha", "Beta"}, new int[0]);
		assertEquals(2, adapter.getCount());
		// With no view to reuse and no parent, the adapter must build the row itself.
		View row = adapter.getView(1, null, null);
		assertEquals("Beta", ((TextView) row.findViewById(R.id.tvCategory)).getText().toString());
		row.performClick();
		assertEquals("You Clicked Beta", ShadowToast.getTextOfLatestToast());
	}
}
