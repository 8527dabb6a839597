/*
 * Lists every font file in assets/fonts, each drawn in its own typeface, and opens the preview
 * activity for the tapped row. The file list is kept in a static array that the preview activity
 * reads when stepping between fonts, so its indices must match the list rows. Startup asks for ad
 * consent when it is still needed, and otherwise loads the interstitials and the banner at once. A
 * popup menu links to settings, store pages and the privacy policy screen.
 */
package com.dorvivio.android.font.fontsfrees.scriptfontsstylefree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Fonts_Free_MainActivity extends Activity implements
		AdapterView.OnItemClickListener {
	/**
	 * Display names parallel fonts_free_filenames index for index, with ".ttf" removed.
	 */
	String fonts_free_displaynames[];
	TextView fonts_free_title;
	LayoutInflater fonts_free_inflater;
	private boolean fonts_free_isfinalize = false;
	ImageButton fonts_free_settbtn;
	View.OnTouchListener fonts_free_listner;
	Button fonts_free_back;
	Button  fonts_free_share;
	AdView adView;
	InterstitialAd interstitialAd;

	/**
	 * Assigned in onCreate and read by the preview activity's next and previous buttons.
	 */
	public static String fonts_free_filenames[];
	
	@Override
	public void onBackPressed() {
		// Back sends the user to the home screen instead of finishing, so this activity stays in
		// its task.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
	}
	
	
	private ConsentSDK consentSDK;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fonts_free_activity_main);
		
		
		final Button btnPopup=(Button)findViewById(R.id.btnkeyboardSetting);
		btnPopup.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openPopupMenu(getApplicationContext(), btnPopup);
			}
		});
		
		initConsentSDK(this);
		// The consent dialog appears only when consent is not yet recorded, a network is connected
		// and the user is placed in the EEA. The callback stores the flag first, so later launches
		// skip the check. It then dismisses the builder's static dialog and loads the ads.
		if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(this)) {
			consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
				@Override
				public void onResult(boolean isRequestLocationInEeaOrUnknown) {
					setConsentDone();
					ConsentSDK.Builder.dialog.dismiss();
					Fonts_Free_MainActivity.this.loadAds();
				}
			});
		} else {
			loadAds();
		}
		
		fonts_free_back = (Button) findViewById(R.id.back);
		fonts_free_settbtn = (ImageButton) findViewById(R.id.sett_btn);
		
		fonts_free_title = (TextView) findViewById(R.id.creation_title);
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"Scribble.ttf");
		fonts_free_title.setTypeface(typeFace);

		fonts_free_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fonts_Free_MainActivity.this.onBackPressed();
			}
		});
		

		fonts_free_settbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// When the interstitial is loaded, display settings open after the ad is closed.
				// Otherwise they open right away.
				if (settingsInterstitialAd.isLoaded()) {
					settingsInterstitialAd.setAdListener(new AdListener() {
				      @Override
				      public void onAdClosed() {
				    	  Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
				      }
				    });
					settingsInterstitialAd.show();
				  } 
				  else {
					  Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
				  }
				
			}
		});

		AssetManager assetManager = getAssets();
		try {
			// Listed twice so the arrays are separate objects. fonts_free_filenames keeps file
			// names for loading, and fonts_free_displaynames is stripped for display.
			fonts_free_filenames = assetManager.list("fonts");
			fonts_free_displaynames = assetManager.list("fonts");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Both arrays come from the same folder listing, so they have the same length.
		for (int i = 0; i < fonts_free_filenames.length; i++) {
			fonts_free_displaynames[i] = fonts_free_displaynames[i].replaceAll(".ttf", "");
		}

		fonts_free_inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ListView list = (ListView) findViewById(R.id.list);

		// Row i shows fonts_free_displaynames[i] in the typeface loaded from fonts_free_filenames[i].
		list.setAdapter(new Fonts_Free_ListDataBinder(this, fonts_free_filenames,fonts_free_displaynames));
		list.setOnItemClickListener(this);
		// The divider between rows is 20 pixels high and drawn in the sage colour.
		list.setDivider(new ColorDrawable(getResources().getColor(R.color.sage)));
		list.setDividerHeight(20);
	}

	/**
	 * The label order must match the switch cases in openPopupMenu: 0 settings, 1 more apps, 2
	 * rate, 3 privacy policy.
	 */
	String []popupLabels={"Setting","More App","Rate Us","Privacy Policy"};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		if (fonts_free_isfinalize) {
			menu.getItem(1).setVisible(false);
		}
		return true;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes fonts_free_filenames directly, and it is passed on as
		// "position" so the preview's next and previous start from this font.
		String fcname = fonts_free_filenames[position];

		
		Intent intent = new Intent(this, Fonts_Free_FontFlipActivity.class);
		intent.putExtra("item", fcname);
		intent.putExtra("position", position);
		startActivity(intent);
	}
	
	 InterstitialAd settingsInterstitialAd;
	 InterstitialAd interstitialAd2;
	 
	 /**
	  * The three interstitial loaders differ only in the field they fill. Each uses the same unit
	  * id and an ad request from ConsentSDK.
	  */
	 private void loadInterstitial() {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
			interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
			
		}
	 
	 
	 private void loadSettingsInterstitial() {
			settingsInterstitialAd = new InterstitialAd(this);
			settingsInterstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
			settingsInterstitialAd.loadAd(ConsentSDK.getAdRequest(this));
			
		}
	 
	 private void loadInterstitial2() {
			interstitialAd2 = new InterstitialAd(this);
			interstitialAd2.setAdUnitId(getString(R.string.fullscreen_id));
			interstitialAd2.loadAd(ConsentSDK.getAdRequest(this));
	}
	
	 private void initConsentSDK(Context context) {
			// The privacy link and publisher id come from string resources, and the result is kept
			// in consentSDK for checkConsent.
			consentSDK = new ConsentSDK.Builder(this)
					.addCustomLogTag("CUSTOM_TAG")  // Add custom tag
					.addPrivacyPolicy(getString(R.string.privacy_link)) // Add your privacy policy url
					.addPublisherId(getString(R.string.publisher_id)) // Add your admob publisher id

					.build();

		}
	 
	 /**
	  * All three interstitials start loading before the banner. Each settings button click needs
	  * settingsInterstitialAd to have been created here first.
	  */
	 private void loadAds() 
	{
		 
		 loadInterstitial();
		 loadInterstitial2();
		 loadSettingsInterstitial();
		 
		 loadBanner();
	 }
	 
	 void setConsentDone() {
			// isConsentDone reads the same file and key, defaulting to false.
			SharedPreferences pref = getSharedPreferences("consentpreff", MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("isDone", true);
			editor.apply();
		}
		
		boolean isConsentDone() {
			SharedPreferences pref = getSharedPreferences("consentpreff", MODE_PRIVATE);
			return pref.getBoolean("isDone", false);
		}
		private boolean isNetworkAvailable() {
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active, which counts as
			// unavailable.
			return activeNetworkInfo != null && activeNetworkInfo.isConnected();
		}
	 
		private void loadBanner()
		{
			adView = (AdView) findViewById(R.id.adView);
			// The banner view comes from the activity layout, and its request goes through
			// ConsentSDK like the interstitials.
			adView.loadAd(ConsentSDK.getAdRequest(this));
		}
		
		
		@SuppressLint("NewApi") public void openPopupMenu(final Context context, Button button) {
			LayoutInflater inflater = (LayoutInflater) getApplicationContext()
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			// The popup inflates its own view, a list filled with popupLabels through the
			// menu_list_items row layout.
			View vpopup = inflater.inflate(R.layout.popup, null);
			final ListView listView = (ListView) vpopup
					.findViewById(R.id.listView1);
			ArrayAdapter<String> adp = new ArrayAdapter<String>(
					getApplicationContext(), R.layout.menu_list_items,
					R.id.textdata, popupLabels);
			listView.setAdapter(adp);
			final PopupWindow mDropdown = new PopupWindow(vpopup,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			// A non-null background, together with the focusable flag above, lets a touch outside
			// the window dismiss it.
			mDropdown.setBackgroundDrawable(new BitmapDrawable());
			mDropdown.setAnimationStyle(R.style.PauseDialogAnimation);

			// The popup drops below the button, shifted by the popup_x and popup_y dimensions.
			mDropdown.showAsDropDown(button, (int) getResources().getDimension(
					R.dimen.popup_x), (int) getResources().getDimension(
					R.dimen.popup_y));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					switch (position) {
					case 0:
						
						// "Setting" starts a new instance of this activity, with "backflg" set to
						// false.
						Intent i = new Intent(Fonts_Free_MainActivity.this, Fonts_Free_MainActivity.class);
						  i.putExtra("backflg", false);
		                    startActivity(i);
		                    mDropdown.dismiss();
						break;
						
					case 1:
						
						// Opens the store developer page. If no app handles it, an equivalent view
						// intent is tried.
						Uri uri=Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
						Intent intent = new Intent(Intent.ACTION_VIEW,uri);
						  try {
						    startActivity(intent);
						  } catch (ActivityNotFoundException e) {
						    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
						  }
						  mDropdown.dismiss();
						break;
						
						
					case 2:
						// The rating link is built from the package name of the context passed in,
						// which here is the application context.
						Uri uri1 = Uri
								.parse("http://play.google.com/store/apps/details?id="
										+ context.getPackageName());
						Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
						try {
							startActivity(intent1);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ context.getPackageName())));
						}
						mDropdown.dismiss();
						break;
						
					case 3:
						try{
						// Any exception from starting the privacy policy screen is ignored, and
						// the popup is dismissed either way.
						Intent intent2=new Intent(Fonts_Free_MainActivity.this,PrivacyPolicyActivity.class);
						startActivity(intent2);
						}catch(Exception e)
						{
							
						}
						mDropdown.dismiss();
						break;
						
					}
				}
			});
		}
	
		
		
}
