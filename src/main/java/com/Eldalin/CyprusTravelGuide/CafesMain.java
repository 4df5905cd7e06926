/*
 * Shows a searchable list of cafes downloaded from a URL passed in the starting Intent, with the
 * language extra choosing the UI strings, the menu titles and icons, and the language_ID request
 * parameter. onCreate reads the extras, loads the star drawables, takes one location fix from
 * GPSTracker and fills the strings for the language. It then appends language_ID to the URL and
 * starts MyTask, or shows a wifi dialog if there is no network. MyTask fills arrayOfList off the
 * UI thread, and onPostExecute binds that list through setAdapterToListview, or shows a toast and
 * finishes if the list is empty. Search text rebuilds filterArray and rebinds it; a row click
 * sends that place's fields to the detail screen; the options menu opens screens for the current
 * language.
 */
package com.Eldalin.CyprusTravelGuide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.List;

public class CafesMain extends Activity implements AdapterView.OnItemClickListener,
		TextWatcher {

	/**
	 * Menu icons matched by index to the titles in menuitemarray in onCreateOptionsMenu; for TR
	 * the first icon is replaced in onCreate, so the order must stay aligned with the mymenu
	 * items.
	 */
	int[] menuitemdrawable = { R.drawable.menu_turkce, R.drawable.menu_places,
			R.drawable.menu_contact, R.drawable.menu_about_us,
			R.drawable.menu_rate, R.drawable.menu_exit };

	ListView listView;
	EditText mySearch;
	String searchString, urlname;
	String loadingstring, datanotfoundstring, wifiayarlarititle, wifiayarlariexpl, wifiayarlariyes, wifiayarlarino, rateappstring;
	String[] menuitemarray;
	String dilsecimi;
	GPSTracker gpstracker;
	/**
	 * Stays 0 unless dilsecimi is ENG (2) or TR (1); it is appended to the request URL.
	 */
	int language_ID = 0;
	final Context context = this;
	/**
	 * arrayOfList is the full download; shownPlaces is whichever list is shown (full or
	 * filtered) and maps click positions.
	 */
	List<Places> arrayOfList, shownPlaces;
	/**
	 * Reused buffer for search results, cleared at every text change; shownPlaces may refer to it
	 * while a filter is active.
	 */
	List<Places> filterArray = new ArrayList<Places>();
	ArrayList<Item> itemsSection = new ArrayList<Item>();
	CafesRowAdapter objAdapter = null;
	/**
	 * Carries the device coordinates as strings, set only when GPSTracker reports it can get a
	 * location; every adapter gets it to compute row distances.
	 */
	Places formylocation = new Places();
	AlertDialog alert = null;
	TextView starwarning;

	/**
	 * Rating images for 0 to 5 stars, loaded once here and handed to each adapter built by
	 * setAdapterToListview.
	 */
	Drawable star_0 = null, star_1 = null, star_2 = null, star_3 = null,
			star_4 = null, star_5 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.places_main);

		Intent geturlintent = getIntent();
		// Required extra: every later equalsIgnoreCase call on dilsecimi dereferences it.
		dilsecimi = geturlintent.getStringExtra("dilsecimi");

		star_0 = getResources().getDrawable(R.drawable.user_rate_0);
		star_1 = getResources().getDrawable(R.drawable.user_rate_1);
		star_2 = getResources().getDrawable(R.drawable.user_rate_2);
		star_3 = getResources().getDrawable(R.drawable.user_rate_3);
		star_4 = getResources().getDrawable(R.drawable.user_rate_4);
		star_5 = getResources().getDrawable(R.drawable.user_rate_5);

		listView = (ListView) findViewById(R.id.listview_places);
		mySearch = (EditText) findViewById(R.id.input_search_query);
		mySearch.addTextChangedListener(this);
		listView.setOnItemClickListener(this);
		starwarning = (TextView)findViewById(R.id.starwarning);
		
		// The location is read once at creation, so distances shown in the list reflect where the
		// device was when the screen opened.
		gpstracker = new GPSTracker(this);
		if (gpstracker.canGetLocation == true) {
			formylocation.setmyLatitude(String.valueOf(gpstracker.getLatitude()));
			formylocation.setmyLongtitude(String.valueOf(gpstracker
					.getLongitude()));
		}

		// Only "ENG" and "TR", in any letter case, set the strings, menu titles and language_ID.
		if (dilsecimi.equalsIgnoreCase("ENG")) {

			wifiayarlarititle = "No internet Connection Found";
			wifiayarlariexpl = "Would you like to open wifi";
			wifiayarlariyes = "Yes";
			loadingstring = "Loading...";
			datanotfoundstring = "No data found from the web !!!";
			wifiayarlarino = "No";
			rateappstring = "Couldn't launch the market";

			menuitemarray = getResources().getStringArray(R.array.Menu_Item_ENG);

			language_ID = 2;
			starwarning.setText("Stars are refering to average of users rate");

		} else if (dilsecimi.equalsIgnoreCase("TR")) {

			// The first menu item switches language, so in TR mode it shows the English icon
			// instead of the Turkish one.
			menuitemdrawable[0] = R.drawable.menu_english;
			mySearch.setHint(R.string.searchnametr);
			wifiayarlarititle = "İnternet bağlantısı bulunamadı";
			menuitemarray = getResources().getStringArray(R.array.Menu_Item_TR);
			wifiayarlariexpl = "Wifi açmak ister misiniz?";
			wifiayarlariyes = "Evet";
			wifiayarlarino = "Hayır";
			rateappstring = "Google Play Marketi Açamadı";
			loadingstring = "Yükleniyor...";
			datanotfoundstring = "Veri bulunamadı !!!";

			language_ID = 1;
			
			starwarning.setText("Yıldızlar kullanıcı oy averajını temsil etmektedir");

		}
		// The parameter is appended starting with '&', so the urlname extra is expected to already
		// hold a query string; for TR the URL ends with "&language_ID=1".
		urlname = geturlintent.getStringExtra("urlname") + "&language_ID="
				+ language_ID;

		// Without a network the download is not started here; the dialog cannot be cancelled, Yes
		// opens wifi settings and leaves this screen open without loading, No closes it.
		if (Utils.isNetworkAvailable(this)) {

			new MyTask().execute(urlname);

		} else {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			// set title
			alertDialogBuilder.setTitle(wifiayarlarititle);
			// set dialog message
			alertDialogBuilder
					.setMessage(wifiayarlariexpl)
					.setCancelable(false)
					.setPositiveButton(wifiayarlariyes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									Intent intent = new Intent(
											android.provider.Settings.ACTION_WIFI_SETTINGS);
									startActivity(intent);
								}
							})
					.setNegativeButton(wifiayarlarino,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									finish();
								}
							});
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// the clicked position refers to the list currently shown, which may be filtered
		Places item = shownPlaces.get(position);

		// Every field is passed as a string extra; the place type is fixed to "Cafe & Restaurant"
		// for this screen.
		Intent intent = new Intent(this, Place_Detil_And_User_Comments.class);

		intent.putExtra("name", item.getName());
		intent.putExtra("kapasite", item.getKapasite());
		intent.putExtra("mekan_tipi", "Cafe & Restaurant");
		intent.putExtra("tel", item.getTel());
		intent.putExtra("adres", item.getAdres());
		intent.putExtra("navigation_url", item.getNavigation_url());
		intent.putExtra("icon_url", item.getIcon_url());
		intent.putExtra("Average", item.getUserStarAverage());
		intent.putExtra("NumberOfEntry", item.getUserReviewsNumber());
		intent.putExtra("Dil_secimi", dilsecimi);
		startActivity(intent);
	}

	/** Shown while a MyTask loads. Dismissed with this screen, so its window does not leak. */
	ProgressDialog pDialog;

	@Override
	protected void onDestroy() {
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * AsyncTask steps: onPreExecute and onPostExecute run on the UI thread and doInBackground on a
	 * worker; the result travels through the arrayOfList field rather than the return value.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {


		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(CafesMain.this);
			pDialog.setMessage(loadingstring);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {

			// Written on the worker thread; onPostExecute reads it after the task finishes, and
			// afterTextChanged ignores input while it is still null.
			arrayOfList = new CafesParser().getData(params[0]);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// A null or empty result ends the screen after the toast, so the list is never shown
			// empty.
			if (arrayOfList != null && arrayOfList.size() != 0) {
				setAdapterToListview(arrayOfList);

			} else {
				showToast(datanotfoundstring);
				finish();
			}
		}
	}

	public void setAdapterToListview(List<Places> places) {
		// shownPlaces is set before the adapter is built so that onItemClick positions map to the
		// rows on screen.
		shownPlaces = places;
		// A new local adapter is created on every call, so each search keystroke rebinds the whole
		// list.
		CafesRowAdapter objAdapter = new CafesRowAdapter(this, R.layout.cafes_row,
				shownPlaces, star_0, star_1, star_2, star_3, star_4,
				star_5, formylocation, dilsecimi);
		listView.setAdapter(objAdapter);
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Case-insensitive substring match on the trimmed query: "  caf " matches a place named
		// "Blue Cafe"; an empty query rebinds the full arrayOfList.
		filterArray.clear();
		searchString = mySearch.getText().toString().trim();
		// Nothing to filter until the list has been loaded
		if(arrayOfList==null)
		{
			return;
		}
		if (arrayOfList.size() > 0 && searchString.length() > 0) {

			for (Places place : arrayOfList) {

				if (place.getName().toLowerCase()
						.contains(searchString.toLowerCase())) {
					filterArray.add(place);
				}
			}
			setAdapterToListview(filterArray);
		} else {
			filterArray.clear();
			setAdapterToListview(arrayOfList);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		this.getMenuInflater().inflate(R.layout.mymenu, menu);

		// Titles drive the loop count, so mymenu must have at least as many items, and
		// menuitemdrawable has six entries.
		for (int i = 0; i < menuitemarray.length; i++) {

			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection
		boolean returnvalue = true;

		// Both branches handle the same item ids; they differ only in the target screens for the
		// language and the code passed to AboutApplication.
		if (dilsecimi.equalsIgnoreCase("ENG")) {

			switch (item.getItemId()) {

			case R.id.menu_language:
				Intent languageIntent = new Intent(getApplicationContext(),
						TRMainpage.class);
				startActivity(languageIntent);
				break;
			case R.id.menu_places:
				Intent placesIntent = new Intent(getApplicationContext(),
						ENGPlacesCitySelection.class);
				startActivity(placesIntent);
				break;
			case R.id.menu_contact:
				Intent contactIntent = new Intent(getApplicationContext(),
						ENGContactUs.class);
				startActivity(contactIntent);
				break;
			case R.id.menu_about_us:
				new AboutApplication("ENG", this);
				break;
			case R.id.menu_rate_app:
				// Opens this app's store page by package name; if no activity handles the market
				// URI, a toast shows rateappstring.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(this, rateappstring, Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case R.id.menu_exit:

				// Exit brings up the home screen in a new task rather than calling finish, so this
				// activity stays in the back stack.
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				break;

			default:
				returnvalue = super.onOptionsItemSelected(item);
			}

		} else if (dilsecimi.equalsIgnoreCase("TR")) {

			switch (item.getItemId()) {
			// Language change item
			case R.id.menu_language:
				Intent languageIntent = new Intent(getApplicationContext(),
						ENGMainpage.class);
				startActivity(languageIntent);
				break;

			case R.id.menu_places:
				Intent placesIntent = new Intent(getApplicationContext(),
						TRPlacesCitySelection.class);
				startActivity(placesIntent);
				break;

			case R.id.menu_contact:
				Intent contactIntent = new Intent(getApplicationContext(),
						TRContactUs.class);
				startActivity(contactIntent);
				break;
			case R.id.menu_about_us:
				new AboutApplication("TR", this);
				break;
			case R.id.menu_rate_app:
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(this, rateappstring, Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case R.id.menu_exit:

				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				break;

			default:
				returnvalue = super.onOptionsItemSelected(item);
			}
		} else {
			// Any other language value leaves menu handling to the default implementation.
			returnvalue = super.onOptionsItemSelected(item);
		}
		return returnvalue;
	}
}
