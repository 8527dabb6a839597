package com.dorvivio.android.font.fontsfrees.scriptfontsstylefree;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Binds two parallel arrays: file names in assets/fonts, used to load each row's typeface, and
 * display names, used as row text. Index i must refer to the same font in both. The display array
 * must be at least as long as the file array, because getCount reads only the file array.
 */
public class Fonts_Free_ListDataBinder extends BaseAdapter {

	private String[] fonts_free_filenames, fonts_free_displaynames;
	LayoutInflater fonts_free_inflater;
	ViewHolder fonts_free_holder;
	private Context mContext;

	/**
	 * Constructor for data list adaptor. Initialized items available to method
	 * attribute.
	 * 
	 * @param fonts_free_filenames
	 *            font file names in the assets "fonts" folder
	 * @param fonts_free_displaynames
	 *            font names shown as row text
	 */
	public Fonts_Free_ListDataBinder(Context context, String[] fonts_free_filenames,
			String[] fonts_free_displaynames) {
		fonts_free_inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.fonts_free_filenames = fonts_free_filenames;
		this.fonts_free_displaynames = fonts_free_displaynames;
		this.mContext = context;
	}

	/**
	 * Returns number of items in array
	 */
	public int getCount() {
		return fonts_free_filenames.length;
	}

	/**
	 * Always returns null
	 */
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Always returns 0
	 */
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Returns a row whose TextView shows the font name in its own font
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		View fonts_free_v = convertView;

		// A fresh row gets a holder stored as its tag. A recycled row returns its holder, so
		// findViewById runs once per row view.
		if (fonts_free_v == null) {
			fonts_free_v = fonts_free_inflater.inflate(R.layout.fonts_free_list_row, null);

			fonts_free_holder = new ViewHolder();
			fonts_free_holder.tv = (TextView) fonts_free_v
					.findViewById(R.id.tvCategory);
			fonts_free_v.setTag(fonts_free_holder);
		} else {
			fonts_free_holder = (ViewHolder) fonts_free_v.getTag();
		}

		// A Typeface is created from assets on every call, including for recycled rows.
		Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/" + fonts_free_filenames[position]);
		fonts_free_holder.tv.setTypeface(typeface);

		// The "" prefix turns a null entry into the text "null".
		fonts_free_holder.tv.setText("" + fonts_free_displaynames[position]);

		return fonts_free_v;
	}

	/**
	 * Holds the views of a row
	 * 
	 */
	static class ViewHolder {
		TextView tv;
	}
}
