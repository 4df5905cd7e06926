/*
 * Shows a searchable list of hotels with English UI text and the "ENG" language code. onCreate
 * reads the source URL from the launching intent and appends a language parameter. If the network
 * is up, it starts MyTask, which downloads and parses the list off the UI thread and hands it to
 * setAdapterToListview. arrayOfList holds the full download, while shownHotels holds whatever the
 * list view currently displays. The search box rebuilds shownHotels through afterTextChanged, and
 * a tap indexes into it to open ENGHotelsDetailActivity with that hotel's fields as extras. With
 * no network, a dialog offers the Wi-Fi settings or closes the screen, and the options menu
 * relabels its items and routes to other screens.
 */
package com.Lansarix.CyprusTravelGuide;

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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Tortator.CyprusTravelGuide.ENGContactUs;
import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGPlacesCitySelection;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRMainpage;
import com.Eldalin.CyprusTravelGuide.GPSTracker;
import com.Eldalin.CyprusTravelGuide.Utils;

import java.util.ArrayList;
import java.util.List;

public class ENGHotelsMain extends Activity implements OnItemClickListener,TextWatcher{

	ListView listView;
	List<Hotels> arrayOfList;
	List<Hotels> shownHotels;
    GPSTracker gpstracker;
    String urlname;
    /**
     * Icons applied by position in onCreateOptionsMenu, so entry i gets title i from Menu_Item_ENG
     * and icon i from here. Their order must match the menu items and the cases handled in
     * onOptionsItemSelected.
     */
    int[] menuitemdrawable ={R.drawable.menu_turkce,
		R.drawable.menu_places,R.drawable.menu_contact,
		R.drawable.menu_about_us,R.drawable.menu_rate,
		R.drawable.menu_exit};
    /**
     * Used as the owner context for the no-network AlertDialog built in onCreate.
     */
    final Context context = this;
    TextView starwarning;
    
        EditText mySearch;
        String searchString;
    
        List<Hotels> filterArray = new ArrayList<Hotels>();
        ArrayList<Item> itemsSection = new ArrayList<Item>();
        HotelsRowAdapter objAdapter = null;
    
        AlertDialog alert = null;
    /**
     * Carries the device position, if GPSTracker could get one, to every HotelsRowAdapter built in
     * setAdapterToListview. The coordinates are stored as strings.
     */
    Hotels formylocation = new Hotels();
    
	/**
	 * Rating images for 0 to 5 stars, loaded once in onCreate and passed to each adapter that
	 * setAdapterToListview builds.
	 */
	Drawable star_0 = null;
	Drawable star_1 = null;
	Drawable star_2 = null;
	Drawable star_3 = null;
	Drawable star_4 = null;
	Drawable star_5 = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.places_main);
		Intent geturlintent = getIntent();
		// The extra is concatenated as it is, so a missing "urlname" extra gives a URL starting
		// with "null". The language parameter is appended in every case.
		urlname = geturlintent.getStringExtra("urlname")+"&language_ID=2";
		listView = (ListView) findViewById(R.id.listview_places);
		mySearch = (EditText) findViewById(R.id.input_search_query);
		starwarning = (TextView) findViewById(R.id.starwarning);
		starwarning.setText("Stars are refering to average of users rate");
		mySearch.addTextChangedListener(this);
		listView.setOnItemClickListener(this);
	    gpstracker = new GPSTracker(this);
	    star_0 = getResources().getDrawable(R.drawable.user_rate_0);
		star_1 = getResources().getDrawable(R.drawable.user_rate_1);
		star_2 = getResources().getDrawable(R.drawable.user_rate_2);
		star_3 = getResources().getDrawable(R.drawable.user_rate_3);
		star_4 = getResources().getDrawable(R.drawable.user_rate_4);
		star_5 = getResources().getDrawable(R.drawable.user_rate_5);
		
		// The position is read once here. If canGetLocation is false, this code gives
		// formylocation no coordinates.
		if (gpstracker.canGetLocation) {

		formylocation.setmyLatitude(String.valueOf(gpstracker.getLatitude()));
		formylocation.setmyLongtitude(String.valueOf(gpstracker.getLongitude()));
		}
		// Loading is started only from this point, so after the Wi-Fi dialog the list is fetched
		// only if this activity is created again.
		if (Utils.isNetworkAvailable(this)) {

			new MyTask().execute(urlname);   
		
			
		} else {

			// setCancelable(false) forces a choice. Yes opens the Wi-Fi settings and leaves this
			// screen open with an empty list, and No finishes it.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			 
			// set title
			alertDialogBuilder.setTitle("No internet Connection Found");
 
			// set dialog message
			alertDialogBuilder
				.setMessage("Would you like to open wifi")
				.setCancelable(false)
				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
						startActivity(intent);
					}
				})
				.setNegativeButton("No",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						ENGHotelsMain.this.finish();
					}
				});
 
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
		}

	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// the list shown may be the filtered one
		Hotels item = shownHotels.get(position);
		// position indexes shownHotels, which setAdapterToListview replaces together with the
		// adapter, so the tap maps to the row the adapter displayed.
		Intent intent = new Intent(this, ENGHotelsDetailActivity.class);

		intent.putExtra("image_url", item.getImage_url());
		intent.putExtra("name",item.getName());
		intent.putExtra("denize_mesafe",item.getDenize_mesafe());
		intent.putExtra("havaalani_mesafe",item.getHavaalani_mesafe());
		intent.putExtra("barlarsokagi_mesafe",item.getBarlarsokagi_mesafe());
		intent.putExtra("sehirmerkezi_mesafe",item.getSehirmerkezi_mesafe());
		
		intent.putExtra("on_buro",item.getOn_buro());
		intent.putExtra("camasirhane",item.getCamasirhane());
		intent.putExtra("uyandirma_servisi",item.getUyandirma_servisi());
		intent.putExtra("market",item.getMarket());
		intent.putExtra("emanet_kasa",item.getEmanet_kasa());
		intent.putExtra("doktor",item.getDoktor());
		intent.putExtra("berber",item.getBerber());
		intent.putExtra("oda_servisi",item.getOda_servisi());
		intent.putExtra("animasyon",item.getAnimasyon());
		intent.putExtra("tenis",item.getTenis());
		intent.putExtra("bilardo",item.getBilardo());
		intent.putExtra("canlimuzik",item.getCanlimuzik());
		intent.putExtra("masatenisi",item.getMasatenisi());
		intent.putExtra("fitness",item.getFitness());
		intent.putExtra("atari_salonu",item.getAtari_salonu());
		intent.putExtra("disco",item.getDisco());
		intent.putExtra("bowling",item.getBowling());
		intent.putExtra("dart",item.getDart());
		intent.putExtra("golf",item.getGolf());
		intent.putExtra("futbol",item.getFutbol());
		intent.putExtra("basketbol",item.getBasketbol());
		intent.putExtra("binicilik",item.getBinicilik());
		intent.putExtra("voleybol",item.getVoleybol());
		intent.putExtra("bisiklet",item.getBisiklet());
		intent.putExtra("beachvoleybol",item.getBeachvoleybol());
		intent.putExtra("beachfutbol",item.getBeachfutbol());
		intent.putExtra("lunapark",item.getLunapark());
		intent.putExtra("sinema",item.getSinema());
		intent.putExtra("aquapark",item.getAquapark());
		intent.putExtra("kumplaj",item.getKumplaj());
		intent.putExtra("cakilplaj",item.getCakilplaj());
		intent.putExtra("platform",item.getPlatform());
		intent.putExtra("suttleservis",item.getSuttleservis());
		intent.putExtra("sezlong",item.getSezlong());
		intent.putExtra("dalisokulu",item.getDalisokulu());
		intent.putExtra("denizbisikleti",item.getDenizbisikleti());
		intent.putExtra("kano",item.getKano());
		intent.putExtra("ruzgarsorfu",item.getRuzgarsorfu());
		intent.putExtra("sukayagi",item.getSukayagi());
		intent.putExtra("banana",item.getBanana());
		intent.putExtra("minder",item.getMinder());
		intent.putExtra("yelkenli",item.getYelkenli());
		intent.putExtra("guzellik_salonu",item.getGuzellik_salonu());
		intent.putExtra("sauna",item.getSauna());
		intent.putExtra("masaj",item.getMasaj());
		intent.putExtra("buhar_banyosu",item.getBuhar_banyosu());
		intent.putExtra("turk_hamami",item.getTurk_hamami());
		intent.putExtra("jakuzi",item.getJakuzi());
		intent.putExtra("solarium",item.getSolarium());
		intent.putExtra("kids_club",item.getKids_club());
		intent.putExtra("oyun_parki",item.getOyun_parki());
		intent.putExtra("cocuk_bahcesi",item.getCocuk_bahcesi());
		intent.putExtra("bebek_bakicisi",item.getBebek_bakicisi());
		intent.putExtra("meyve_sarap_ikram",item.getMeyve_sarap_ikram());
		intent.putExtra("bornoz_terlik",item.getBornoz_terlik());
		intent.putExtra("cicek",item.getCicek());
		intent.putExtra("kahvalti_ikram",item.getKahvalti_ikram());
		intent.putExtra("spa_wallness_indirim",item.getSpa_wallness_indirim());
		intent.putExtra("upgrade",item.getUpgrade());
		intent.putExtra("odaya_gazete_servis",item.getOdaya_gazete_servis());
		intent.putExtra("ucretsiz_aksam_yemegi",item.getUcretsiz_aksam_yemegi());
		//YEMEK İÇECEK
		intent.putExtra("ala_carte",item.getAla_carte_ENG());
		// Like ala_carte above, these pass the _ENG getter under a key without the suffix. The _TR
		// values that HotelParser also fills are not sent.
		intent.putExtra("ala_carte_2",item.getAla_carte_2_ENG());
		intent.putExtra("ala_carte_3",item.getAla_carte_3_ENG());
		intent.putExtra("ala_carte_4",item.getAla_carte_4_ENG());
		intent.putExtra("ala_carte_5",item.getAla_carte_5_ENG());
		intent.putExtra("bar",item.getBar_ENG());
		intent.putExtra("bar_2",item.getBar_2_ENG());
		intent.putExtra("bar_3",item.getBar_3_ENG());
		intent.putExtra("casino",item.getCasino_ENG());
		intent.putExtra("mekan_disko",item.getMekan_disko_ENG());
		
		intent.putExtra("navigation_url",item.getNavigation_url());
		// Fixed to "ENG" for every hotel opened from this screen.
		intent.putExtra("Dil_secimi","ENG");
		this.startActivity(intent);
		
	
	}
	/**
	 * This method is used to set adapter to listview
	 * @param hotels
	 */
    public void setAdapterToListview(List<Hotels> hotels) {
		// shownHotels is replaced before the adapter is built, so onItemClick indexes the same
		// list the new adapter shows. The list is passed by reference, so when it is filterArray,
		// the next afterTextChanged clears and refills that same object before a fresh adapter is
		// set.
		shownHotels = hotels;
		HotelsRowAdapter objAdapter = new HotelsRowAdapter (this, R.layout.places_row, 
				shownHotels, star_0, star_1, star_2, star_3, star_4,  star_5,formylocation,"ENG");
		listView.setAdapter(objAdapter);

	}
	/** Shown while a MyTask loads. Dismissed with this screen, so its window does not leak. */
	ProgressDialog pDialog;

	@Override
	protected void onDestroy() {
		// The task's onPostExecute may already have dismissed the dialog, hence the isShowing
		// check.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
		super.onDestroy();
	}

    /**
	 * This is used for asynchronousely communicate with internet and retriev web service data clearly download 
	 * data to xml,parsing and saving the xml to listobject " XMLparser"
	 *
	 */

class MyTask extends AsyncTask<String, Void, Void>
	{

		protected void onPreExecute() {
			super.onPreExecute();
			// Created on the UI thread before the download starts, and assigned to the field that
			// onDestroy checks.
			pDialog = new ProgressDialog(ENGHotelsMain.this);
			pDialog.setMessage("Loading...");
			pDialog.show();
		}
		/*
		 * This method used for downloading xml data to xmlparser. 
		 * Input Param       : String : url address of web service>.
		 * Return Param  : nothing
		 */
		protected Void doInBackground(String... params)
		{
			
			// Runs on a worker thread. arrayOfList is written here and read in onPostExecute on
			// the UI thread once AsyncTask delivers the result.
			arrayOfList = new HotelParser().getData(params[0]);
			return null;
		}
		protected void onPostExecute(Void result) {
			
			super.onPostExecute(result);
			
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			
			// An empty list, which HotelParser returns when the download or parse fails before any
			// hotel is read, leads to the toast and then closes the screen.
			if (arrayOfList != null && arrayOfList.size() != 0) {
				
				setAdapterToListview(arrayOfList);
			} else {
				showToast("No data found from web!!!");
				ENGHotelsMain.this.finish();
			}
		}
    }
    /**
     * A long toast. It is shown just before finish() in onPostExecute and stays visible after the
     * activity closes.
     */
    public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
    @Override
	public void afterTextChanged(Editable s) {
    	
		filterArray.clear();
		// The trimmed text is matched as a case-insensitive substring: "  bay " becomes "bay" and
		// matches "Coral Bay Hotel".
		searchString = mySearch.getText().toString().trim();
		// Nothing to filter until the list has been loaded
		if(arrayOfList==null)
		{
			return;
		}
		
		// A non-empty query rebuilds filterArray from the full list, and an empty query (after
		// trimming) restores arrayOfList. A query that matches nothing sets an empty adapter
		// rather than keeping the old rows.
		if (arrayOfList.size() > 0 && searchString.length() > 0) {
			for (Hotels hotel : arrayOfList) {
			
				if (hotel.getName().toLowerCase().contains(searchString.toLowerCase())) {
					filterArray.add(hotel);
				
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
	    MenuInflater inflater = getMenuInflater();
	    // Inflating creates the items first, then the loop overwrites their titles and icons by
	    // position. This requires the menu and menuitemdrawable to have at least as many entries
	    // as the string array.
	    inflater.inflate(R.layout.mymenu, menu);
	    String [] menuitemarray = getResources().getStringArray(R.array.Menu_Item_ENG);

	    for (int i = 0; i < menuitemarray.length; i++) {
	    	menu.getItem(i).setTitle(menuitemarray [i]);
	    	menu.getItem(i).setIcon(menuitemdrawable[i]);
	    }
	    return true;
	}
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	
        switch (item.getItemId()) {

        case R.id.menu_language:
        	// Opens TRMainpage without finishing this screen, so Back returns here.
        	Intent languageIntent= new Intent(getApplicationContext(),
    				TRMainpage.class);
    		startActivity(languageIntent);
            return true;
        case R.id.menu_places:
            Intent intent = new Intent(getApplicationContext(),
    				ENGPlacesCitySelection.class);
    		startActivity(intent);
            return true;
        case R.id.menu_contact:
        	Intent contactIntent = new Intent (getApplicationContext(),
        			ENGContactUs.class);
        	startActivity(contactIntent);
        	return true;
        case R.id.menu_about_us:
            new AboutApplication("ENG",this);
            return true;
        case R.id.menu_rate_app:
        	// If no app handles market: URIs, startActivity throws ActivityNotFoundException,
        	// which is caught below and shown as a short toast.
        	Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Couldn't launch the market", Toast.LENGTH_SHORT).show();
            }
            return true;
        case R.id.menu_exit:
        	// Brings up the home screen without finishing this activity, so it stays in its task.
        	Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);

            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
}
