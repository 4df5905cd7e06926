/*
 * Shows one day's weather forecast passed in through the launching Intent's extras, and gives it
 * an options menu in English or Turkish. onCreate reads the language code from the "dilsecimi"
 * extra and uses it to pick menu titles, the first menu icon and the rate-failure message, before
 * filling the text views and starting the forecast image load. onCreateOptionsMenu and
 * onOptionsItemSelected later read that same field, so both depend on onCreate having set it.
 * Every forecast string, including the wind headings and unit suffixes, arrives ready to display;
 * nothing is converted or formatted here beyond joining pairs with " / ".
 */
package com.Weather.CyprusTravelGuide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Tortator.CyprusTravelGuide.ENGContactUs;
import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGMainpage;
import com.Main.CyprusTravelGuide.ENGPlacesCitySelection;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRMainpage;
import com.Main.CyprusTravelGuide.TRPlacesCitySelection;
import com.Dranofen.CyprusTravelGuide.TRContactUs;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoadingListener;

public class WeatherDetail extends Activity {
	private TextView weatherDesc;
	private TextView tempMaxandMinC;
	private TextView tempMaxandMinF;
	private TextView date;
	private TextView windspeedKmphandMiles;
	private TextView winddirection;
	private TextView winddirDegree;
	private TextView TWindS;
	private TextView TWindDeg;
	private TextView TWindDir;
	private ImageView imgView;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private ProgressBar pbar;

	/**
	 * Language code from the "dilsecimi" extra, matched ignoring case against "ENG" and "TR". The
	 * extra must be present, because equalsIgnoreCase is called on it directly.
	 */
	String dilsecimi;
	/**
	 * Menu titles, filled only for "ENG" or "TR". onCreateOptionsMenu pairs each entry by index
	 * with menuitemdrawable.
	 */
	String[] menuitemarray;
	/**
	 * Six menu icons in the order of the menu items. Entry 0 is the language-switch icon, which
	 * onCreate replaces with menu_english when the screen is in Turkish.
	 */
	int[] menuitemdrawable = { R.drawable.menu_turkce, R.drawable.menu_places,
			R.drawable.menu_contact, R.drawable.menu_about_us,
			R.drawable.menu_rate, R.drawable.menu_exit };
	/**
	 * Toast text shown when no app can open the market link.
	 */
	String rateappstring;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weatherdetail);
		pbar = (ProgressBar) findViewById(R.id.pbardesc_weather);
		Intent intent = getIntent();
		dilsecimi = intent.getStringExtra("dilsecimi");
		if (dilsecimi.equalsIgnoreCase("ENG")) {
			menuitemarray = getResources().getStringArray(R.array.Menu_Item_ENG);
			rateappstring = "Couldn't launch the market";
		} else if (dilsecimi.equalsIgnoreCase("TR")) {
			menuitemarray = getResources().getStringArray(R.array.Menu_Item_TR);
			// The first item switches to the other language, so a Turkish screen shows the English
			// icon.
			menuitemdrawable[0] = R.drawable.menu_english;
			rateappstring = "Google Play Marketi Açamadı";
		}

		weatherDesc = (TextView) findViewById(R.id.weatherDesc);
		tempMaxandMinF = (TextView) findViewById(R.id.tempMaxandMinF);
		tempMaxandMinC = (TextView) findViewById(R.id.tempMaxandMinC);
		date = (TextView) findViewById(R.id.date);
		windspeedKmphandMiles = (TextView) findViewById(R.id.windspeedMilesandKM);
		winddirection = (TextView) findViewById(R.id.winddirection);
		winddirDegree = (TextView) findViewById(R.id.winddirDegree);
		TWindS = (TextView) findViewById(R.id.wdbaslikwindspeed);
		TWindDeg = (TextView) findViewById(R.id.wdbaslikdegree);
		TWindDir = (TextView) findViewById(R.id.wdbaslikwinddirection);
		imgView = (ImageView) findViewById(R.id.imgdesc);

		Bundle extras = getIntent().getExtras();
		String weatherDescS = extras.getString("weatherDesc");
		String tempMaxFS = extras.getString("tempMaxF");
		String tempMinFS = extras.getString("tempMinF");
		String tempMaxCS = extras.getString("tempMaxC");
		String tempMinCS = extras.getString("tempMinC");
		String dateS = extras.getString("date");
		String windspeedMilesS = extras.getString("windspeedMiles");
		String windspeedKmphS = extras.getString("windspeedKmph");
		String winddirectionS = extras.getString("winddirection");
		String winddirDegreeS = extras.getString("winddirDegree");
		String DegreeC = extras.getString("DegreeC");
		String DegreeF = extras.getString("DegreeF");
		String WindS = extras.getString("WindS");
		String WindDeg = extras.getString("WindDeg");
		String WindDir = extras.getString("WindDir");

		// The wind headings come from extras, so the caller supplies them already in the chosen
		// language.
		TWindS.setText(WindS);
		TWindDir.setText(WindDir);
		TWindDeg.setText(WindDeg);
		weatherDesc.setText(weatherDescS);
		// The unit suffix is appended once, after the minimum. For example, max "75", min "61" and
		// DegreeF "°F" give "75 / 61°F".
		tempMaxandMinF.setText(tempMaxFS + " / " + tempMinFS + DegreeF);
		tempMaxandMinC.setText(tempMaxCS + " / " + tempMinCS + DegreeC);
		date.setText(dateS);
		// Km/h comes first and miles second, with no unit text added here.
		windspeedKmphandMiles.setText(windspeedKmphS + " / " + windspeedMilesS);
		winddirection.setText(winddirectionS);
		winddirDegree.setText(winddirDegreeS);
		String url = extras.getString("url");
		loadImageFromURL(url);
	}

	private void loadImageFromURL(String url) {

		// While the image loads, and when the URL is empty, the profile drawable is shown. Loaded
		// images are cached in memory and on disk.
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.profile)
				.showImageForEmptyUrl(R.drawable.profile).cacheInMemory().cacheOnDisc().build();
		imageLoader = ImageLoader.getInstance();
		// The loader singleton is initialised with the default configuration on each call, before
		// displayImage is used.
		imageLoader.init(ImageLoaderConfiguration.createDefault(WeatherDetail.this));
		imageLoader.displayImage(url, imgView, options, new ImageLoadingListener() {

			@Override
			public void onLoadingComplete() {
				// The progress bar is hidden when loading either completes or fails, so it never
				// stays on screen after loading ends.
				pbar.setVisibility(View.INVISIBLE);

			}

			@Override
			public void onLoadingFailed() {
				pbar.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onLoadingStarted() {
				pbar.setVisibility(View.VISIBLE);
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.mymenu, menu);
		// The menu inflated from mymenu must hold at least as many items as menuitemarray has
		// titles. Icons come from the six-entry menuitemdrawable at the same index.
		for (int i = 0; i < menuitemarray.length; i++) {
			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (dilsecimi.equalsIgnoreCase("ENG")) {
			switch (item.getItemId()) {
			case R.id.menu_language:

				// From an English screen, the language item opens the Turkish main page.
				Intent languageIntent = new Intent(getApplicationContext(), TRMainpage.class);
				startActivity(languageIntent);

				return true;

			case R.id.menu_places:
				Intent placesIntent = new Intent(getApplicationContext(), ENGPlacesCitySelection.class);
				startActivity(placesIntent);
				return true;

			case R.id.menu_contact:
				Intent contactIntent = new Intent(getApplicationContext(), ENGContactUs.class);
				startActivity(contactIntent);
				return true;

			case R.id.menu_about_us:
				// The constructor shows the About dialog.
				new AboutApplication("ENG", WeatherDetail.this);
				return true;

			case R.id.menu_rate_app:
				// The market: scheme needs an installed store app. Without one, startActivity
				// throws ActivityNotFoundException, which the catch turns into a toast.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(WeatherDetail.this, rateappstring, Toast.LENGTH_SHORT).show();
				}
				return true;

			case R.id.menu_exit:
				// Exit brings up the home screen in a new task rather than calling finish(), so
				// this activity stays in its back stack.
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				return true;

			default:
				return super.onOptionsItemSelected(item);
			}
		} else if (dilsecimi.equalsIgnoreCase("TR")) {
			switch (item.getItemId()) {
			case R.id.menu_language:

				// From a Turkish screen, the language item opens the English main page.
				Intent languageIntent = new Intent(getApplicationContext(), ENGMainpage.class);
				startActivity(languageIntent);

				return true;

			case R.id.menu_places:

				Intent placesIntent = new Intent(getApplicationContext(), TRPlacesCitySelection.class);
				startActivity(placesIntent);
				return true;

			case R.id.menu_contact:

				Intent contactIntent = new Intent(getApplicationContext(), TRContactUs.class);
				startActivity(contactIntent);
				return true;

			case R.id.menu_about_us:
				new AboutApplication("TR", WeatherDetail.this);

				return true;

			case R.id.menu_rate_app:
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(WeatherDetail.this, rateappstring, Toast.LENGTH_SHORT).show();
				}
				return true;
			case R.id.menu_exit:
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				return true;
			default:
				return super.onOptionsItemSelected(item);
			}
		}
		return super.onOptionsItemSelected(item);

	}
}
