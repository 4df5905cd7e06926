/*
 * Converts an amount between two currencies picked from spinners, with Turkish or English text
 * chosen by the "dilsecimi" intent extra. onCreate sets the strings for that language and fills
 * both spinners from one resource array, and each spinner listener stores the first three
 * characters of its entry as a currency code in a field. Pressing convert, or Enter in the amount
 * field, builds a feed URL from the source code and, when the network is up, runs MyTask. MyTask
 * passes the URL, both codes and the typed amount to NamesParser off the UI thread, then lists the
 * rows, or shows a toast and closes the screen if there are none. The options menu opens screens
 * in the same language, and its language item opens the other language's main page.
 */
package com.MiriZo.CyprusTravelGuide;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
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
import com.Eldalin.CyprusTravelGuide.Utils;

import java.util.List;

public class Currency_Converter_Main extends Activity implements
		AdapterView.OnItemClickListener {
	Spinner spin_from, spin_to;
	/**
	 * ulkesecimi1 and ulkesecimi2 are written only by the spinner listeners and read by the
	 * convert click and MyTask, so they stay null until a listener has run.
	 */
	String stringnodata, stringnocon, stringloading, ulkesecimi2, ulkesecimi1;
	String kullaniciningirdigideger, dilsecimi, rssFeed;
	String[] menuitemarray, Country_name_1;
	Button convert;
	EditText edittextkullanicidegeri;
	ListView listView;
	List<Item> arrayOfList;
	String stringfrom, stringto, stringtosuffix, stringfromsuffix, rateappstring;
	TextView currencyto;
	/**
	 * The order follows the menu items that onCreateOptionsMenu walks by index; in Turkish mode
	 * onCreate replaces slot 0 with the English icon, and this changes only this activity's copy
	 * of the array.
	 */
	int[] menuitemdrawable = { R.drawable.menu_turkce, R.drawable.menu_places,
			R.drawable.menu_contact, R.drawable.menu_about_us,
			R.drawable.menu_rate, R.drawable.menu_exit, };

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.currency_main);
		convert = (Button) findViewById(R.id.convertbutton);
		currencyto = (TextView) findViewById(R.id.currencyto);
		Spinner spinner_country_1 = (Spinner) findViewById(R.id.country_1);
		Spinner spinner_country_2 = (Spinner) findViewById(R.id.country_2);
		edittextkullanicidegeri = (EditText) findViewById(R.id.currencyedittext);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this, R.array.Country_name_1,
						android.R.layout.simple_spinner_item);
		Intent intent = getIntent();
		dilsecimi = intent.getStringExtra("dilsecimi");
		// The extra must be present, because equalsIgnoreCase is called on it directly; a value
		// other than TR or ENG leaves menuitemarray and every message string unset.
		if (dilsecimi.equalsIgnoreCase("TR")) {
			menuitemdrawable[0] = R.drawable.menu_english;
			currencyto.setText("Ne Kadar : ");
			convert.setText("Çevir");
			stringto = "Döviz birimi ";
			menuitemarray = getResources().getStringArray(R.array.Menu_Item_TR);
			stringfrom = "Döviz birimi ";
			// In Turkish the toast reads prefix + country + suffix, while English puts the whole
			// meaning in the prefix and leaves both suffixes empty.
			stringtosuffix = " 'a çevrilecektir";
			rateappstring = "Google Play Marketi Açamadı";
			stringfromsuffix = " 'dan çevrilecektir";
			stringloading = "Hesalanıyor ...";
			stringnodata = "Veri bulunamadı!!!";
			stringnocon = "Internet bağlantısı bulunamadı!!!";
		} else if (dilsecimi.equalsIgnoreCase("ENG")) {
			menuitemarray = getResources()
					.getStringArray(R.array.Menu_Item_ENG);
			currencyto.setText("How Much : ");
			stringto = "Currency will be converted to : ";
			stringfrom = "Currency will be converted from : ";
			rateappstring = "Couldn't launch the market";
			stringtosuffix = "";
			stringfromsuffix = "";
			convert.setText("Convert");
			stringloading = "Calculating ...";
			stringnodata = "No data found from web!!!";
			stringnocon = "No Network Connection!!!";
		}
		// Both spinners share one adapter, so they show the same entries in the same order, and a
		// position from either spinner indexes the same Country_name_1 array.
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_country_1.setAdapter(adapter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_country_2.setAdapter(adapter);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		edittextkullanicidegeri.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter sends the field down the same path as tapping the button, and returning
				// true consumes the key so the field does not handle it too.
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
					convert.performClick();
					return true;
				}
				return false;
			}
		});
		spinner_country_1
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View v,
							int position, long id) {

						int secimid = parent.getSelectedItemPosition();
						Country_name_1 = getResources().getStringArray(
								R.array.Country_name_1);
						// The code is the first three characters of the entry, so an entry such as
						// "ABC - Name" gives "ABC"; an entry shorter than three characters would
						// make substring throw.
						ulkesecimi1 = Country_name_1[secimid].substring(0, 3);
						Toast.makeText(
								getBaseContext(),
								new StringBuilder().append(stringfrom)
										.append(Country_name_1[secimid])
										.append(stringfromsuffix).toString(),
								Toast.LENGTH_SHORT).show();
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		spinner_country_2
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View v,
							int position, long id) {
						int secimid = parent.getSelectedItemPosition();
						Country_name_1 = getResources().getStringArray(
								R.array.Country_name_1);
						ulkesecimi2 = Country_name_1[secimid].substring(0, 3);
						Toast.makeText(
								getBaseContext(),
								new StringBuilder().append(stringto)
										.append(Country_name_1[secimid])
										.append(stringtosuffix).toString(),
								Toast.LENGTH_SHORT).show();
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		convert.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the source code goes into the URL; the target code and the amount go to the
				// parser as separate arguments. If no source has been chosen yet, concatenation
				// puts the text "null" into the URL.
				rssFeed = "http://themoneyconverter.com/rss-feed/" + ulkesecimi1
						+ "/rss.xml";
				// The amount stays raw text here; no number parsing happens in this class.
				kullaniciningirdigideger = edittextkullanicidegeri.getText()
						.toString();
				if (Utils.isNetworkAvailable(Currency_Converter_Main.this)) {
					new MyTask().execute(rssFeed);
				} else {
					showToast(stringnocon);
				}
			}
		});
	}

	/**
	 * Registered on listView in onCreate; tapping a row does nothing.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Each call wraps the current arrayOfList in a new NewsRowAdapter, which replaces whatever the
	 * list showed before.
	 */
	public void setAdapterToListview() {
		NewsRowAdapter objAdapter = new NewsRowAdapter(
				Currency_Converter_Main.this, R.layout.currencyrow,
				arrayOfList);
		listView.setAdapter(objAdapter);
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread;
	 * they pass the result through the arrayOfList field, not through the task's result type,
	 * which is Void. The currency codes and amount are read from the fields when doInBackground
	 * runs.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Currency_Converter_Main.this);
			pDialog.setMessage(stringloading);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			NamesParser objNamesParser = new NamesParser();
			// params[0] is the rssFeed URL passed to execute by the convert click.
			arrayOfList = objNamesParser.getData(params[0], ulkesecimi1,
					ulkesecimi2, kullaniciningirdigideger);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The null and isShowing checks ensure dismiss runs only on a dialog that is still
			// showing.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// A null list and an empty list are treated alike: the user sees the no-data message
			// and the converter screen is closed.
			if (arrayOfList != null && arrayOfList.size() != 0) {
				setAdapterToListview();
			} else {
				showToast(stringnodata);
				finish();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.layout.mymenu, menu);
		// The loop is sized by menuitemarray, so the inflated menu needs at least that many items,
		// and menuitemdrawable has six entries for indices 0 to 5.
		for (int i = 0; i < menuitemarray.length; i++) {
			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both language branches handle the same item ids; they differ only in which screens they
		// open and in the language code given to AboutApplication, whose constructor call is the
		// whole action for that item.
		if (dilsecimi.equalsIgnoreCase("ENG")) {
			switch (item.getItemId()) {
			case R.id.menu_language:
				Intent intent = new Intent(getApplicationContext(),
						TRMainpage.class);
				startActivity(intent);
				return true;
			case R.id.menu_places:
				Intent placesIntent = new Intent(getApplicationContext(),
						ENGPlacesCitySelection.class);
				startActivity(placesIntent);
				return true;
			case R.id.menu_contact:
				Intent contactIntent = new Intent(getApplicationContext(),
						ENGContactUs.class);
				startActivity(contactIntent);
				return true;
			case R.id.menu_about_us:
				new AboutApplication("ENG",
						Currency_Converter_Main.this);
				return true;
			case R.id.menu_rate_app:
				// The market URI uses this app's own package name; if no activity can handle it,
				// ActivityNotFoundException is caught and a short toast is shown instead.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(Currency_Converter_Main.this, rateappstring,
							Toast.LENGTH_SHORT).show();
				}
				return true;
			case R.id.menu_exit:
				// Exit starts the home screen rather than calling finish, so this activity stays
				// in its task.
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				return true;
			}
		} else if (dilsecimi.equalsIgnoreCase("TR")) {
			switch (item.getItemId()) {
			case R.id.menu_language:
				Intent intent = new Intent(getApplicationContext(),
						ENGMainpage.class);
				startActivity(intent);
				return true;
			case R.id.menu_places:
				Intent placesIntent = new Intent(getApplicationContext(),
						TRPlacesCitySelection.class);
				startActivity(placesIntent);
				return true;
			case R.id.menu_contact:
				Intent contactIntent = new Intent(getApplicationContext(),
						TRContactUs.class);
				startActivity(contactIntent);
				return true;
			case R.id.menu_about_us:
				new AboutApplication("TR",
						Currency_Converter_Main.this);
				return true;
			case R.id.menu_rate_app:
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(Currency_Converter_Main.this, rateappstring,
							Toast.LENGTH_SHORT).show();
				}
				return true;
			case R.id.menu_exit:
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				return true;
			}
		}
		// Item ids that no case matches, and any language other than TR or ENG, fall through to
		// the framework's default handling.
		return super.onOptionsItemSelected(item);
	}

}
