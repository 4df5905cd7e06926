/*
 * Shows a searchable list of places, read from a web address and described in English or Turkish.
 * onCreate reads the language code and base URL from the launching Intent and appends a
 * language_ID. It then either starts MyTask or, with no network, asks whether to open Wi-Fi
 * settings. MyTask stores the parsed list in arrayOfList and binds it through
 * setAdapterToListview. Typing in the search box rebinds a filtered copy. The list bound last is
 * always kept in shownPlaces, so onItemClick can map a row position back to its Places object
 * before opening the detail screen.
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
import android.provider.Settings;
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

public class PlacesVisitMain extends Activity implements AdapterView.OnItemClickListener, TextWatcher {

    /**
     * variable declaration
     */
    ListView listView;
	String dilsecimi;
	/**
	 * Matched by position with menuitemarray in onCreateOptionsMenu; the TR branch swaps slot 0 so
	 * the language item shows the English icon.
	 */
	int menuitemdrawable[]={R.drawable.menu_turkce,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	EditText mySearch;
	String searchString;
	final Context context = this;
	/**
	 * Reused on every keystroke; while a filter is active, shownPlaces and the bound adapter point
	 * at this same list object.
	 */
	List<Places> filterArray= new ArrayList<Places>();
	ArrayList<Item> itemsSection = new ArrayList<Item>();
	PlacesVisitRowAdapter objAdapter = null;
	GPSTracker gpstracker;
	String urlname,wifiayarlariyes,wifiayarlarino,language_ID,rateappstring,wifiayarlariexpl,wifiayarlarititle,datanotfoundstring,loadingstring;
	AlertDialog alert = null;
	String[] menuitemarray;
	/**
	 * Holds the device coordinates as strings; they are set only when GPSTracker reports
	 * canGetLocation, and the row adapter uses them for distances.
	 */
	Places formylocation= new Places();
	Drawable star_0=null;
	Drawable star_1=null;
	Drawable star_2=null;
	Drawable star_3=null;
	Drawable star_4=null;
	Drawable star_5=null;
	TextView starwarning;
	List<Places> arrayOfList;



    /**
     * The list currently bound to listView; onItemClick indexes it, so it must be replaced
     * together with the adapter.
     */
    List<Places> shownPlaces;

	/** Called when the activity is first created. */
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.places_main);
        
        Intent geturlintent=getIntent();
        // Only "ENG" and "TR", case ignored, set the localized texts and menu strings below.
        dilsecimi=geturlintent.getStringExtra("dilsecimi");
        listView = (ListView) findViewById(R.id.listview_places);
        mySearch = (EditText) findViewById(R.id.input_search_query);
		mySearch.addTextChangedListener(this);
		
        listView.setOnItemClickListener(this);
        gpstracker = new GPSTracker(this);
        star_0=this.getResources().getDrawable(R.drawable.user_rate_0);
        star_1=this.getResources().getDrawable(R.drawable.user_rate_1);
        star_2=this.getResources().getDrawable(R.drawable.user_rate_2);
        star_3=this.getResources().getDrawable(R.drawable.user_rate_3);
        star_4=this.getResources().getDrawable(R.drawable.user_rate_4);
        star_5=this.getResources().getDrawable(R.drawable.user_rate_5);
        starwarning=(TextView)findViewById(R.id.starwarning);
		if(dilsecimi.equalsIgnoreCase("ENG"))
		{
			
			wifiayarlarititle="No internet Connection Found";
			wifiayarlariexpl="Would you like to open wifi";
			wifiayarlariyes="Yes";
			rateappstring="Couldn't launch the market";
			wifiayarlarino="No";
			// language_ID is sent to the server: "2" for English, "1" for Turkish.
			language_ID="2";
			menuitemarray=getResources().getStringArray(R.array.Menu_Item_ENG);
			loadingstring="Loading...";
			datanotfoundstring="No data found from the web !!!";
			starwarning.setText("Stars are refering to average of users rate");
			
		}
		else if(dilsecimi.equalsIgnoreCase("TR"))
		{
			menuitemdrawable[0]=R.drawable.menu_english;
			mySearch.setHint(R.string.searchnametr);
			wifiayarlarititle="İnternet bağlantısı bulunamadı";
			wifiayarlariexpl="Wifi açmak ister misiniz?";
			rateappstring="Google Play Marketi Açamadı";
			wifiayarlariyes="Evet";
			wifiayarlarino="Hayır";
			language_ID="1";
			menuitemarray=getResources().getStringArray(R.array.Menu_Item_TR);
			starwarning.setText("Yıldızlar kullanıcı oy averajını temsil etmektedir");
			loadingstring="Yükleniyor...";
			datanotfoundstring="Veri bulunamadı !!!";
		}
        // The id is added with "&", so the extra must already carry a query string; for example
        // "...?city=5" with ENG becomes "...?city=5&language_ID=2".
        urlname=geturlintent.getStringExtra("urlname")+"&language_ID="+language_ID+"";

        //---read the current GPS location---
        if(gpstracker.canGetLocation)
        {   
        	// Stored as strings because the Places setters take strings; the adapter turns them
        	// back into doubles for Location.distanceBetween.
        	formylocation.setmyLatitude(String.valueOf(gpstracker.getLatitude()));
        	formylocation.setmyLongtitude(String.valueOf(gpstracker.getLongitude()));
        }

		// Decides between loading now and prompting for Wi-Fi; the list is fetched only from here
		// in onCreate.
		if (Utils.isNetworkAvailable(this)) // return true if internet available
		{
			
			new MyTask().execute(urlname);
			
		} else {

			// Not cancelable, so the user must pick one of the two buttons, each of which leaves
			// this flow.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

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
									// Only opens the system Wi-Fi screen; this activity stays
									// underneath without starting a load.
									Intent intent = new Intent(
											Settings.ACTION_WIFI_SETTINGS);
									startActivity(intent);
								}
							})
					.setNegativeButton(wifiayarlarino,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// if this button is clicked, close
									// the activity
									PlacesVisitMain.this.finish();

								}
							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}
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
     * Fetches and parses the list for the URL passed as args[0]. It writes arrayOfList on the
     * background thread, and onPostExecute reads it on the UI thread after doInBackground returns.
     */
    class MyTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(PlacesVisitMain.this);
			pDialog.setMessage(loadingstring);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... args) {
			// The parser's result may be null or empty; onPostExecute handles both cases the same
			// way.
			arrayOfList = new PlacesVisitParser().getData(args[0]);
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// Null or empty data shows the not-found text and closes the screen; otherwise the
			// full list is bound.
			if (arrayOfList != null && arrayOfList.size() != 0) {

				 setAdapterToListview(arrayOfList);
			} 
			else 
			{
				showToast(datanotfoundstring);

				PlacesVisitMain.this.finish();
			}

		}
	}

    /**
     * Copies the clicked place's fields into extras for PlacesVisitDetailActivity; the description
     * and the language code forwarded follow this screen's language.
     */
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // the position refers to the list currently shown, which may be filtered
        Places item = shownPlaces.get(position);

        Intent navigate = new Intent(PlacesVisitMain.this, PlacesVisitDetailActivity.class);
        navigate.putExtra("icon_url", item.getIcon_url());
        navigate.putExtra("name", item.getName());
        
        if(dilsecimi.equalsIgnoreCase("ENG"))
        {
            navigate.putExtra("information", item.getInformation_ENG());
            navigate.putExtra("dilsecimi", "ENG");
		}
        else if(dilsecimi.equalsIgnoreCase("TR"))
        {
            navigate.putExtra("information", item.getInformation_TR());
            navigate.putExtra("dilsecimi", "TR");
        }
        navigate.putExtra("navigation_url", item.getNavigation_url());
        
        
        startActivity(navigate);
    }
    /**
     * Builds a fresh adapter on every call instead of notifying the old one. shownPlaces is set
     * first so row positions and click lookups refer to the same list.
     */
    public void setAdapterToListview(List<Places> places) 
	{
		shownPlaces = places;

		PlacesVisitRowAdapter objAdapter = new PlacesVisitRowAdapter(this, R.layout.places_places_visit_row,
				shownPlaces,formylocation,star_0,star_1,star_2,star_3,star_4,star_5,dilsecimi,context);
		
		

		listView.setAdapter(objAdapter);

	}
	 public void showToast(String msg){
		 Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	 }
	/**
	 * Rebuilds the shown list after each edit. The trimmed query is matched case-insensitively as
	 * a substring of getName(), in both languages. For example, "cast" matches a place named "Old
	 * Castle". An empty query restores the full list.
	 */
	public void afterTextChanged(Editable s) {
		// filter your list from your input
		
		
		filterArray.clear();
		searchString = mySearch.getText().toString().trim();
		// Nothing to filter until the list has been loaded
		if(arrayOfList==null)
		{
			// Returns while MyTask has not finished yet, so typing early does not touch a missing
			// list.
			return;
		}
		// Either an empty list or an empty query falls through to binding the whole arrayOfList.
		if (arrayOfList.size() > 0 && searchString.length() > 0) {
			for (Places place : arrayOfList) {
				if (place.getName().toLowerCase()
						.contains(searchString.toLowerCase())) {
					filterArray.add(place);

				}

			}
			
			setAdapterToListview(filterArray);
			
		} else {
			// to get all data from arraylist
			filterArray.clear();

			setAdapterToListview(arrayOfList);
			
		}
		
	}
	/**
	 * Required by TextWatcher; filtering happens only in afterTextChanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	/**
	    * Initiating the options menu
	    */
		@Override
		public boolean onCreateOptionsMenu(Menu menu) 
		{

			// Titles and icons are assigned by index, so the order of items in the menu resource
			// must match menuitemarray and menuitemdrawable, which have six entries.
			getMenuInflater().inflate(R.layout.mymenu, menu);
			   for(int i=0;i<menuitemarray.length;i++)
			   {  
				   menu.getItem(i).setTitle(menuitemarray[i]);
				   menu.getItem(i).setIcon(menuitemdrawable[i]);
			   }
			   

			return true;
		}
		@Override
		public boolean onOptionsItemSelected(MenuItem item) 
		{
			// Each language has its own branch because the target screens differ; the language
			// item opens the other language's main page.
			if(dilsecimi.equalsIgnoreCase("ENG"))
			{
				switch (item.getItemId())
				{
				/**
				 * Change Language to Turkish
				 */
				case R.id.menu_language:
					Intent languageIntent = new Intent(
							getApplicationContext(),
							TRMainpage.class);
					startActivity(languageIntent);
					return true;
				/**
				 * Places Option Selected
				 */
				case R.id.menu_places:
					Intent placesIntent = new Intent(
							getApplicationContext(),
							ENGPlacesCitySelection.class);
					startActivity(placesIntent);
					return true;

				/**
				 * When CONTACT US Selected
				 */
				case R.id.menu_contact:

					Intent contectIntent = new Intent(getApplicationContext(),
							ENGContactUs.class);
					startActivity(contectIntent);
					return true;


				case R.id.menu_about_us:
					new AboutApplication("ENG", this);
					return true; 
				case R.id.menu_rate_app:
					// Opens this app's store page through a market: URI; when no app handles it,
					// ActivityNotFoundException is caught and rateappstring is toasted.
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
					    startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
					    Toast.makeText(this,rateappstring, Toast.LENGTH_SHORT).show();
					}
					return true;
				case R.id.menu_exit:
					// Sends the user to the home screen with a HOME intent rather than finishing;
					// this activity stays on its task's stack.
					Intent i = new Intent(Intent.ACTION_MAIN);
					i.addCategory(Intent.CATEGORY_HOME);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					return true;

				default:
					return super.onOptionsItemSelected(item);
				}
			}
			else if(dilsecimi.equalsIgnoreCase("TR"))
			{
				switch (item.getItemId())
				{
				/**
				 * Change Language to English
				 */
				case R.id.menu_language:
					Intent languageIntent = new Intent(
							getApplicationContext(),
							ENGMainpage.class);
					startActivity(languageIntent);
					return true;
				/**
				 * Places Option Selected
				 */
				case R.id.menu_places:
					Intent placesIntent = new Intent(
							getApplicationContext(),
							TRPlacesCitySelection.class);
					startActivity(placesIntent);
					return true;

				/**
				 * When CONTACT US Selected
				 */
				case R.id.menu_contact:

					Intent contectIntent = new Intent(getApplicationContext(),
							TRContactUs.class);
					startActivity(contectIntent);
					return true;


				case R.id.menu_about_us:
					new AboutApplication("TR", this);
					return true; 
				case R.id.menu_rate_app:
					// Same store link as in the English branch, with the Turkish failure text.
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
					    startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
					    Toast.makeText(this,rateappstring, Toast.LENGTH_SHORT).show();
					}
					return true;
				case R.id.menu_exit:
					// Same home-screen launch as in the English branch.
					Intent i = new Intent(Intent.ACTION_MAIN);
					i.addCategory(Intent.CATEGORY_HOME);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					return true;

				default:
					return super.onOptionsItemSelected(item);
				}
			}

			// Reached only when dilsecimi is neither "ENG" nor "TR".
			return super.onOptionsItemSelected(item);
		}
}
