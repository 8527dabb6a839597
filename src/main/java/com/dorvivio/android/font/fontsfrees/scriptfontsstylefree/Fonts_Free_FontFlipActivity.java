/*
 * Previews one font from assets/fonts, starting from the file name and list index passed in the
 * intent. The font is applied to a sample text view, to the title, and to an edit box whose typed
 * text replaces the sample. Next and previous move the index within the static file list of the
 * main activity and reload the font from assets. A full wake lock is taken in onCreate, released
 * in onPause and taken again in onResume.
 */
package com.dorvivio.android.font.fontsfrees.scriptfontsstylefree;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the font picked in the main list on a sample alphabet and on a live text box. The next and
 * previous buttons step through Fonts_Free_MainActivity.fonts_free_filenames.
 */
public class Fonts_Free_FontFlipActivity extends Activity implements
		View.OnClickListener {
	String fonts_free_fstyle;
	TextView fonts_free_title;
	TextView fonts_free_txtprec;
	LayoutInflater fonts_free_inflater;
	RelativeLayout fonts_free_rel;
	ImageButton btn_more;
	ImageButton btn_invit;
	Button fonts_free_share;
	TextView fonts_free_font;
	ImageButton btn_set;
	LinearLayout fonts_free_r1;
	EditText fonts_free_ev;
	Thread fonts_free_th;
	TextView fonts_free_fonttitle;
	float fonts_free_backlight;
	PowerManager.WakeLock fonts_free_wl;
	private ScrollView fonts_free_scrol;
	View.OnClickListener fonts_free_listener;
	View.OnTouchListener fonts_free_listner;

	int fonts_free_pos;
	ImageButton btn_next, btn_prev;
	private Typeface typeFace;
	ProgressDialog fonts_free_dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fonts_free_test);

		Intent i = getIntent();
		// "item" is a file name inside assets/fonts and "position" is its index in
		// fonts_free_filenames. Next and previous step from that index, so the two must agree. A
		// missing "position" extra gives 0.
		fonts_free_fstyle = i.getStringExtra("item");

		fonts_free_pos = i.getIntExtra("position", 0);

		// Keep the screen on while previewing fonts
		PowerManager pm = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen fully lit. acquire() without a timeout holds the lock
		// until onPause releases it; onResume takes it again.
		fonts_free_wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"screen");
		fonts_free_wl.acquire();

		fonts_free_inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fonts_free_ev = (EditText) findViewById(R.id.et);
		fonts_free_r1 = (LinearLayout) findViewById(R.id.background);
		fonts_free_rel = (RelativeLayout) findViewById(R.id.rel);
		btn_more = (ImageButton) findViewById(R.id.btn_more);
		btn_invit = (ImageButton) findViewById(R.id.invit);
		btn_next = (ImageButton) findViewById(R.id.btn_next);
		btn_prev = (ImageButton) findViewById(R.id.btn_pre);
		fonts_free_title = (TextView) findViewById(R.id.creation_title);
		fonts_free_fonttitle = (TextView) findViewById(R.id.font_title);
		
		// Scribble.ttf is read from the assets root, not from assets/fonts, so it is not one of
		// the listed fonts.
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"Scribble.ttf");
		fonts_free_title.setTypeface(typeface);

		btn_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(getResources().getString(R.string.more)));
				startActivity(intent);
			}
		});

		btn_invit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The shared text ends with a store link built from this app's package name, and
				// the chooser lets the user pick the target app.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application "
						+ getResources().getString(R.string.app_name)
						+ " .click the link to download now "
						+ "http://play.google.com/store/apps/details?id="
						+ getPackageName());
				startActivity(Intent.createChooser(intent, "Share using"));
			}
		});

		// This listener and the previous one use fonts_free_font, which is only assigned further
		// down. That works because clicks are delivered after onCreate has returned.
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The upper bound is length - 1. With 5 files and the index at 4, a click does
				// nothing.
				if (fonts_free_pos < Fonts_Free_MainActivity.fonts_free_filenames.length - 1) {
					fonts_free_pos = fonts_free_pos + 1;
					fonts_free_fstyle = Fonts_Free_MainActivity.fonts_free_filenames[fonts_free_pos];
					typeFace = Typeface.createFromAsset(getAssets(), "fonts/"
							+ fonts_free_fstyle);
					fonts_free_font.setTypeface(typeFace);
					// replaceAll takes a regular expression, and its dot matches any character.
					// For example, "Brush.ttf" becomes "Brush".
					fonts_free_fonttitle.setText(fonts_free_fstyle.replaceAll(".ttf", ""));
					fonts_free_fonttitle.setTypeface(typeFace);
				}
			}
		});
		btn_prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the decrement is guarded. At index 0 the lines below still run, and the
				// first font is applied again.
				if (fonts_free_pos > 0)
					fonts_free_pos = fonts_free_pos - 1;
				fonts_free_fstyle = Fonts_Free_MainActivity.fonts_free_filenames[fonts_free_pos];
				typeFace = Typeface.createFromAsset(getAssets(), "fonts/"
						+ fonts_free_fstyle);
				fonts_free_font.setTypeface(typeFace);
				fonts_free_fonttitle.setText(fonts_free_fstyle.replaceAll(".ttf", ""));
				fonts_free_fonttitle.setTypeface(typeFace);
			}
		});

		fonts_free_font = (TextView) findViewById(R.id.tv);
		fonts_free_scrol = (ScrollView) findViewById(R.id.scrollView1);
		btn_set = (ImageButton) findViewById(R.id.btn_set);
		fonts_free_font.setText("a b c d e f g h i j k l m n o p q r s t u v w x y z \n  \n1 2 3 4 5 6 7 8 9 0");
				
		// The edit box gets the typeface only here. Next and previous change only the sample and
		// the title.
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/"
				+ fonts_free_fstyle);
		fonts_free_ev.setTypeface(typeFace);
		fonts_free_font.setTypeface(typeFace);
		fonts_free_fonttitle.setText(fonts_free_fstyle.replaceAll(".ttf", ""));
		fonts_free_fonttitle.setTypeface(typeFace);

		fonts_free_share = (Button) findViewById(R.id.share);
		fonts_free_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This button starts a new main list activity on top of this one.
				Intent i = new Intent(Fonts_Free_FontFlipActivity.this, Fonts_Free_MainActivity.class);
				startActivity(i);
			}
		});

		// Touch listener that never consumes the event
		fonts_free_listner = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (v.getId() == R.id.share && event.getAction() != MotionEvent.ACTION_DOWN) {
					event.getAction();
				}
				return false;
			}
		};
		fonts_free_ev.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!s.equals(null)) {
					// Each change copies the whole edit box text into the sample, which replaces
					// the alphabet shown at start.
					fonts_free_font.setText(fonts_free_ev.getText());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

		btn_set.setOnClickListener(onclickDisplaySettings);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, which already holds the lock. Without this
		// check the reference-counted lock would be taken twice but released only once in onPause.
		if (!fonts_free_wl.isHeld())
			fonts_free_wl.acquire();
	}

	@Override
	protected void onPause() {
		// Releasing here lets the screen turn off once the activity is no longer in the
		// foreground.
		fonts_free_wl.release();
		super.onPause();
	}

	boolean isToggel = true;

	View.OnClickListener onclickDisplaySettings = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
			// NEW_TASK starts the system display settings screen in its own task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		}
	};

	@Override
	public void onClick(View v) {

	}
}
