/*
 * Shows an array of names as list rows, each row built from the fonts_free_list_row layout with
 * its name in the tvCategory text view. Tapping a row shows a long toast naming that entry. The
 * image id array is kept by the constructor but is never read by getView.
 */
package com.dorvivio.android.font.fontsfrees.scriptfontsstylefree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Fonts_Free_CustomAdapter extends BaseAdapter {
	/********* Declare Used Variables *********/
	Context context;
	int[] fonts_free_imgid;
	String[] fonts_free_result;
	/**
	 * Static, so every instance shares one inflater, and each constructor call replaces it with
	 * one from its own context.
	 */
	private static LayoutInflater fonts_free_inflater = null;

	/*********
	 * CustomAdapter Constructor
	 *****************/
	public Fonts_Free_CustomAdapter(Fonts_Free_MainActivity mainActivity,
			String[] prgmNameList, int[] prgmImages) {

		fonts_free_result = prgmNameList;
		context = mainActivity;
		fonts_free_imgid = prgmImages;

		/***********
		 * Layout inflater to inflate the row xml layout
		 ***********/
		fonts_free_inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The row count comes from the names array only, so the image array may be any length.
		return fonts_free_result.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the name at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/********* Create a holder Class to contain inflated xml file elements *********/
	public class Holder {
		TextView tv;
		ImageView img;
	}

	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder holder = new Holder();
		View rowView;

		// A fresh row is inflated on every call and convertView is ignored, so a view scrolled out
		// of sight is never reused.
		rowView = fonts_free_inflater.inflate(R.layout.fonts_free_list_row, null);
		holder.tv = (TextView) rowView.findViewById(R.id.tvCategory);

		holder.tv.setText(fonts_free_result[position]);

		rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener captures the final position, so each row's toast names the entry
				// the row was built for.
				Toast.makeText(context,
						"You Clicked " + fonts_free_result[position],
						Toast.LENGTH_LONG).show();
			}
		});

		return rowView;
	}

}
