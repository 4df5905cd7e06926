/*
 * Lets the user pick one of five cities and a place type, then opens the matching list screen with
 * a web-service address built for that choice. Choosing a city in the first spinner calls
 * onItemSelected, which refills the second spinner from hash_city and swaps the root layout's
 * background. The submit button then reads both spinner positions, joins webservice, a method
 * entry and a city entry into the "urlname" extra, and starts the list activity. The arrays cities
 * and city and the background switch share one index order, while the place position maps to a
 * method index separately for each city. The options menu holds the language, navigation, rating
 * and exit actions.
 */
package com.Main.CyprusTravelGuide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Eldalin.CyprusTravelGuide.ATMMain;
import com.Eldalin.CyprusTravelGuide.BarMain;
import com.Eldalin.CyprusTravelGuide.CafesMain;
import com.Eldalin.CyprusTravelGuide.PlacesVisitMain;
import com.Eldalin.CyprusTravelGuide.UniversitiesMain;
import com.Lansarix.CyprusTravelGuide.TRHotelsMain;
import com.Dranofen.CyprusTravelGuide.TRContactUs;

import java.util.HashMap;

/**
 * The activity itself is the city spinner's selection listener, so onItemSelected and
 * onNothingSelected below receive the city spinner's events once onCreate registers it.
 */
public class TRPlacesCitySelection extends Activity implements
		AdapterView.OnItemSelectedListener {

	// ///////////////////////////////OptionMenu///////////////////////////////

	int[] menuitemdrawable = { R.drawable.menu_english,
			R.drawable.menu_places, R.drawable.menu_contact,
			R.drawable.menu_about_us, R.drawable.menu_rate,
			R.drawable.menu_exit };

	// /////////////////////////////////TextViews////////////////////////////////

	TextView edittt;
	/**
	 * Label views above the two spinners; their Turkish text is set at the end of onCreate, after
	 * the layout is inflated.
	 */
	TextView select_a_city;
	TextView select_a_place;

	// //////////////////////////////Http Comm./////////////////////////////////
	String webservice = "http://travelguide.example/NorthCyprusTravelGuideWebService.asmx/Return";

	/**
	 * Layout whose background onItemSelected replaces with the picture of the selected city.
	 */
	LinearLayout rootLayout;

	Drawable background = null;

	/**
	 * City spinner; its selected position indexes cities, city and the background switch alike, so
	 * all three must keep the same city order.
	 */
	Spinner spin_city;
	/**
	 * Place-type spinner; onItemSelected gives it a new adapter on every city change, so the same
	 * position means a different place type from one city to another.
	 */
	Spinner spin_place;
	/**
	 * Display names shown in the city spinner and also used as hash_city keys; the keys written in
	 * generateData must match these strings exactly, or fillComboCity finds no entry for that
	 * city.
	 */
	String[] cities = { "Lefko\u015fa", "Gazima\u011fusa",
			"Girne", "G\u00fczelyurt", "\u0130skele" };

	// Web servis metotları, mekan türüne göre
	String[] method = { "Hotels?city=", "PlacesToVisit?city=", "DiskoBar?city=",
			"CafeRes?city=", "ATM?city=", "Univercities?city=" };

	// URL kodlanmış şehir adları, cities dizisiyle aynı sırada
	String[] city = { "Lefko%C5%9Fa", "Gazima%C4%9Fusa", "Girne",
			"G%C3%BCzelYurt", "Iskele" };

	/**
	 * Maps a city display name to the place-type labels shown for it, in the order the submit
	 * handler expects; the first three cities have six labels, the fourth has four and the last
	 * has two.
	 */
	HashMap<String, String[]> hash_city = new HashMap<String, String[]>();

	private Button btnSubmit;

	/**
	 * Order matters here: the map is filled before any spinner exists, and views are looked up
	 * only after setContentView. The city spinner reports its initial selection after layout, by
	 * which time spin_place has been assigned, so the first fillComboCity call has a spinner to
	 * fill.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must run before the first onItemSelected, since fillComboCity reads hash_city.
		generateData();
		setContentView(R.layout.placescityselection);

		// findViewById returns views only after setContentView has inflated the layout, so these
		// lookups cannot move above it.
		rootLayout = (LinearLayout) findViewById(R.id.arkaplandegistir);

		// ////////////////////////////TextViews findViews/////////////////////////
		select_a_city = (TextView) findViewById(R.id.select_a_city);
		select_a_place = (TextView) findViewById(R.id.select_a_place);

		spin_city = (Spinner) findViewById(R.id.spinner_city_selection);
		spin_city.setOnItemSelectedListener(this);

		// The adapter is built straight from cities, so spinner position i shows cities[i], and
		// the handlers can index cities and city with that same position.
		ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cities);
		cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_city.setAdapter(cityAdapter);

		// No adapter is set here; the place spinner gets its first list when the initial city
		// selection (position 0) reaches onItemSelected.
		spin_place = (Spinner) findViewById(R.id.spinner_place_selection);

		// Needs the inflated layout because it looks up the submit button by id.
		addListenerOnButton();

		// ////////////////////////////TextViews setText/////////////////////////
		select_a_city
				.setText("L\u00fctfen Bir \u015eehir Se\u00e7in");
		select_a_place.setText("L\u00fctfen Bir Mekan T\u00fcr\u00fc Se\u00e7in");

	}
	
	/**
	 * Called for the initial selection and for every later change of the city spinner; position
	 * runs from 0 to 4, matching the five entries of cities.
	 */
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		// The display name, not the position, picks the list; for example, position 3 looks up its
		// name in hash_city and the place spinner gets four labels.
		fillComboCity(cities[position]); // spin_city spinnerına tıklandığında 
										//seçimine göre spin_place spinnerının içerisindeki verileri atar.

		// Arka plandaki arkaplan resimlerini güncelleyen switch işlemidir.
		Drawable background = null;

		// Cases 0 to 4 follow the order of cities; a position outside them would leave background
		// null.
		switch (position) {

		case 0:

			background = getResources().getDrawable(R.drawable.lefkosa);
			break;
		case 1:
			background = getResources().getDrawable(R.drawable.gazimagusa);
			break;
		case 2:
			background = getResources().getDrawable(R.drawable.girne);
			break;
		case 3:
			background = getResources().getDrawable(R.drawable.guzelyurt);
			break;
		case 4:
			background = getResources().getDrawable(R.drawable.iskele);
			break;
		}

		// Replaces the whole layout background with the picture chosen above.
		rootLayout.setBackgroundDrawable(background);

	}

	/**
	 * Called when the city spinner loses its selection; it only shows a reminder toast and leaves
	 * the place spinner as it was.
	 */
	public void onNothingSelected(AdapterView<?> parent) {

		Toast.makeText(TRPlacesCitySelection.this,
				"Please Choose a City", Toast.LENGTH_LONG).show();

	}

	/**
	 * Builds the place-type lists per city; each label's position, not its text, decides which
	 * branch of the submit handler runs.
	 */
	private void generateData() {
		hash_city
				.put("Lefko\u015fa", new String[] { "Oteller", "Gezilecek Yerler",
						"Disko & Barlar", "Cafe & Restaurantlar", "ATMler",
						"\u00dcniversiteler" });
		hash_city.put("Gazima\u011fusa", new String[] { "Oteller",
				"Gezilecek Yerler", "Disko & Barlar", "Cafe & Restaurantlar",
				"ATMler", "\u00dcniversiteler" });
		hash_city.put("Girne", new String[] { "Oteller", "Gezilecek Yerler",
				"Disko & Barlar", "Cafe & Restaurantlar", "ATMler",
				"\u00dcniversiteler" });
		// Four labels, so in the submit handler place positions 0, 1, 2 and 3 for this city use
		// method indexes 1, 3, 4 and 5.
		hash_city.put("G\u00fczelyurt", new String[] { "Gezilecek Yerler",
				"Cafe & Restaurantlar", "ATM'ler", "\u00dcniversiteler" });
		// Two labels, so place positions 0 and 1 for this city use method indexes 1 and 3.
		hash_city.put("\u0130skele", new String[] { "Gezilecek Yerler",
				"Cafe & Restaurantlar" });
	}

	/**
	 * Looks up the label array for the given display name and installs it as the place spinner's
	 * list, which also resets the place selection to its first entry.
	 */
	private void fillComboCity(String cityName) {
		String[] places;
		ArrayAdapter<String> placeAdapter;
		try {
			places = hash_city.get(cityName);
			placeAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, places);
		} catch (NullPointerException ex) {
			placeAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, new String[] {});
		}
		// Same dropdown row layout as the city spinner, set on whichever adapter was built.
		placeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_place.setAdapter(placeAdapter);
	}

	/**
	 * Must be called after setContentView, since it finds the button by id; it sets the button's
	 * text and its click handler.
	 */
	public void addListenerOnButton() {
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnSubmit.setText("Sayfaya Git");
		// Each tap rebuilds the address from the current positions of both spinners; nothing from
		// earlier taps is kept.
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Each city has its own if block; since the position has one value, at most one
				// block runs, and a place position without a matching branch starts nothing.
				if (spin_city.getSelectedItemPosition() == 0) {

					// Worked case: city 0 with place 0 gives webservice + "Hotels?city=" +
					// city[0], passed as "urlname".
					if (spin_place.getSelectedItemPosition() == 0) { // Otellerin Lefkoşa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								TRHotelsMain.class);
						// The hotel branch passes only the "urlname" extra; every other branch
						// also puts "dilsecimi" as "TR".
						urlsend.putExtra("urlname", webservice + method[0]
								+ city[spin_city.getSelectedItemPosition()]);

						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Hoteller Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						// The toast is shown just before the new activity starts, and this screen
						// stays on the back stack.
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 1) { // Gezilecek yerlerin Lefkoşa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								PlacesVisitMain.class);
						urlsend.putExtra("urlname", webservice + method[1]
								+ city[spin_city.getSelectedItemPosition()]);
						urlsend.putExtra("dilsecimi", "TR");

						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Gezilecek Yerler Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 2) { // Disko & Barların Lefkoşa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								BarMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[2]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Disko & Bar Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 3) { // Cafe & Restaurantların Lefkoşa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								CafesMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[3]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Cafe & Restaurant Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 4) { // ATM'lerin Lefkoşa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								ATMMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[4]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " ATM Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 5) { // Üniversitelerin Lefkoşa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								UniversitiesMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[5]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " \u00dcniversiteler Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					}

				}

				// Same six-way mapping as the first city: place position n uses method[n] with
				// city[1].
				if (spin_city.getSelectedItemPosition() == 1) {

					if (spin_place.getSelectedItemPosition() == 0) { // Otellerin Gazimağusa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								TRHotelsMain.class);
						urlsend.putExtra("urlname", webservice + method[0]
								+ city[spin_city.getSelectedItemPosition()]);

						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Hoteller Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 1) { // Gezilecek yerlerin Gazimağusa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								PlacesVisitMain.class);
						urlsend.putExtra("urlname", webservice + method[1]
								+ city[spin_city.getSelectedItemPosition()]);
						urlsend.putExtra("dilsecimi", "TR");

						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Gezilecek Yerler Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 2) { // Disko & Barların Gazimağusa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								BarMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[2]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Disko & Bar Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 3) { // Cafe & Restaurantların Gazimağusa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								CafesMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[3]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ "'s Cafe & Restaurants List",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 4) { // ATM'lerin Gazimağusa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								ATMMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[4]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " ATM Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 5) { // Üniversitelerin Gazimağusa seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								UniversitiesMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[5]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " \u00dcniversiteler Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					}

				}

				// Same six-way mapping again, here with city[2].
				if (spin_city.getSelectedItemPosition() == 2) {

					if (spin_place.getSelectedItemPosition() == 0) { // Otellerin Girne seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								TRHotelsMain.class);
						urlsend.putExtra("urlname", webservice + method[0]
								+ city[spin_city.getSelectedItemPosition()]);

						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Hoteller Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 1) { // Gezilecek yerlerin Girne seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								PlacesVisitMain.class);
						urlsend.putExtra("urlname", webservice + method[1]
								+ city[spin_city.getSelectedItemPosition()]);
						urlsend.putExtra("dilsecimi", "TR");

						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Gezilecek Yerler Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 2) { // Disko & Barların Girne seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								BarMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[2]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Disko & Bar Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 3) { // Cafe & Restaurantların Girne seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								CafesMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[3]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ "'s Cafe & Restaurants List",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 4) { // ATM'lerin Girne seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								ATMMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[4]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " ATM Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 5) { // Üniversitelerin Girne seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								UniversitiesMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[5]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " \u00dcniversiteler Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					}

				}

				// The fourth city has no hotel or bar entries, so place positions are shifted: for
				// example, place 2 gives webservice + method[4] + city[3] and opens ATMMain.
				if (spin_city.getSelectedItemPosition() == 3) {

					// Position 0 here is the places-to-visit label, hence method[1] rather than
					// method[0].
					if (spin_place.getSelectedItemPosition() == 0) { // Gezilecek yerlerin Güzelyurt seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								PlacesVisitMain.class);
						urlsend.putExtra("urlname", webservice + method[1]
								+ city[spin_city.getSelectedItemPosition()]);
						urlsend.putExtra("dilsecimi", "TR");

						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Gezilecek Yerler Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 1) { // Cafe & Restaurantların Güzelyurt seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								CafesMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[3]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ "'s Cafe & Restaurants List",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 2) { // ATM'lerin Güzelyurt seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								ATMMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[4]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " ATM Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 3) { // Üniversitelerin Güzelyurt seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								UniversitiesMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[5]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " \u00dcniversiteler Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					}

				}
				
				// The last city has only two labels, so only place positions 0 and 1 have
				// branches.
				if (spin_city.getSelectedItemPosition() == 4) {

					if (spin_place.getSelectedItemPosition() == 0) { // Gezilecek yerlerin İskele seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								PlacesVisitMain.class);
						urlsend.putExtra("urlname", webservice + method[1]
								+ city[spin_city.getSelectedItemPosition()]);
						urlsend.putExtra("dilsecimi", "TR");

						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ " Gezilecek Yerler Listesi A\u00e7\u0131l\u0131yor",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} else if (spin_place.getSelectedItemPosition() == 1) { // Cafe & Restaurantların İskele seçimi
						Intent urlsend = new Intent(getApplicationContext(),
								CafesMain.class);
						urlsend.putExtra("dilsecimi", "TR");
						urlsend.putExtra("urlname", webservice + method[3]
								+ city[spin_city.getSelectedItemPosition()]);
						Toast.makeText(
								TRPlacesCitySelection.this,
								cities[spin_city.getSelectedItemPosition()]
										+ "'s Cafe & Restaurants List",
								Toast.LENGTH_SHORT).show();
						startActivity(urlsend);
					} 

				}
			}

		});
	}

	/**
	 * Titles and icons are assigned by position: entry i of Menu_Item_TR and of menuitemdrawable
	 * goes to menu item i, so the string array must not have more entries than the inflated menu
	 * has items or than menuitemdrawable has icons, or the lookup throws.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu comes from a resource in the layout folder; its item order must match both the
		// string array and menuitemdrawable.
		getMenuInflater().inflate(R.layout.mymenu, menu);

		String[] menuitemarray = getResources().getStringArray(
				R.array.Menu_Item_TR);

		for (int i = 0; i < menuitemarray.length; i++) {

			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);

		}

		return true;
	}

	/**
	 * Each known item id starts a screen or action, and unknown ids go to the superclass; the
	 * returned flag tells the framework whether the selection was handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts as handled; only the default branch replaces it with the superclass result.
		boolean status = true;
		switch (item.getItemId()) {

		case R.id.menu_language:
			Intent languageIntent = new Intent(getApplicationContext(),
					ENGMainpage.class);
			startActivity(languageIntent);
			break;
		// Starts a new instance of this same screen on top of the current one rather than reusing
		// it.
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
			// The about screen object is given the language code "TR" and this activity; nothing
			// is kept from it here.
			new AboutApplication("TR", this);
			break;

		case R.id.menu_rate_app:
			// The market: address carries this app's own package name from getPackageName, so it
			// targets this app's store page.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// startActivity throws ActivityNotFoundException when no installed app handles the
			// market address; the catch turns that into a toast instead of a crash.
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Google Play Marketi A\u00e7amad\u0131", Toast.LENGTH_SHORT)
						.show();
			}

			break;

		case R.id.menu_exit:
			// Sends the home screen to the front in a new task; this activity is not finished, it
			// just moves to the background.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		default:
			// Ids not listed above fall through to the default Activity handling.
			status = super.onOptionsItemSelected(item);
			break;
		}
		// True for every id handled above; otherwise whatever the superclass returned.
		return status;
	}
}
