/*
 * Turkish-language screen that lists hotels, filters them by name and opens a detail screen for
 * the tapped one. onCreate builds the request URL from an intent extra, wires the search box and
 * row clicks, loads the star images and records the GPS position when one is available. It then
 * either starts MyTask or offers to open Wi-Fi settings. MyTask fetches the list off the UI thread
 * into arrayOfList and binds it, or closes the screen if the list is empty. Typing rebinds the
 * ListView to the full list or a filtered copy, and shownHotels tracks which one so that clicks
 * index the right list.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGMainpage;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRPlacesCitySelection;
import com.Dranofen.CyprusTravelGuide.TRContactUs;
import com.Eldalin.CyprusTravelGuide.GPSTracker;
import com.Eldalin.CyprusTravelGuide.Utils;

import java.util.ArrayList;
import java.util.List;

public class TRHotelsMain extends Activity implements AdapterView.OnItemClickListener,TextWatcher{

	/**
	 * arrayOfList holds the full loaded result. shownHotels is whichever list is currently
	 * bound to the ListView: the full list or filterArray.
	 */
	List<Hotels> arrayOfList,shownHotels;
	ListView listView;
	EditText mySearch;
	TextView starwarning;
	/**
	 * Icons matched to menu positions by index, in the same order as the Menu_Item_TR strings used
	 * in onCreateOptionsMenu.
	 */
	int[] menuitemdrawable={R.drawable.menu_english,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	final Context context = this;
	/**
	 * One instance reused for every search: it is cleared and refilled on each text change, then
	 * bound through a new adapter.
	 */
	List<Hotels> filterArray=new ArrayList<Hotels>();
	ArrayList<Item> itemsSection =new ArrayList<Item>();
	HotelsRowAdapter objAdapter=null;
	AlertDialog alert = null;
	String urlname;
	String searchString;
	GPSTracker gpstracker;
	/**
	 * Gets coordinates only when the GPS tracker can locate at creation; the same object goes to
	 * every adapter.
	 */
	Hotels formylocation=new Hotels();
	Drawable star_0=null;
	Drawable star_1=null;
	Drawable star_2=null;
	Drawable star_3=null;
	Drawable star_4=null;
	Drawable star_5=null;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.places_main);

		Intent geturlintent=getIntent();

		// The language parameter is joined with "&", so the extra is expected to already carry a
		// query string.
		urlname=geturlintent.getStringExtra("urlname")+"&language_ID=1";

		listView = (ListView) findViewById(R.id.listview_places);
		mySearch = (EditText)findViewById(R.id.input_search_query);
		starwarning=(TextView)findViewById(R.id.starwarning);
		starwarning.setText("Yıldızlar kullanıcı oy averajını temsil etmektedir");


		// Text changes can arrive before the data loads; afterTextChanged returns early while
		// arrayOfList is null.
		mySearch.addTextChangedListener(this);
		listView.setOnItemClickListener(this);

		gpstracker= new GPSTracker(this);
		star_0=getResources().getDrawable(R.drawable.user_rate_0);
		star_1=getResources().getDrawable(R.drawable.user_rate_1);
		star_2=getResources().getDrawable(R.drawable.user_rate_2);
		star_3=getResources().getDrawable(R.drawable.user_rate_3);
		star_4=getResources().getDrawable(R.drawable.user_rate_4);
		star_5=getResources().getDrawable(R.drawable.user_rate_5);
		mySearch.setHint(R.string.searchnametr);


		// The position is read once here and is not refreshed while the screen stays open.
		if (gpstracker.canGetLocation) {
			formylocation.setmyLatitude(String.valueOf(gpstracker.getLatitude()));
			formylocation.setmyLongtitude(String.valueOf(gpstracker.getLongitude()));
		}

		
		// Loading starts only when a network is reported. Otherwise a dialog that cannot be
		// cancelled offers Wi-Fi settings ("Evet") or closes the screen ("Hayır").
		if(Utils.isNetworkAvailable(TRHotelsMain.this)){
			new MyTask().execute(urlname);

		}
		else{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle("İnternet bağlantısı bulunamadı");
			// set dialog message
			alertDialogBuilder
			.setMessage("Wifi açmak ister misiniz?")
			.setCancelable(false)
			.setPositiveButton("Evet",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					startActivity(intent);
				}
			})
			.setNegativeButton("Hayır",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// the clicked row belongs to the list currently shown, which may be filtered
		Hotels hotelsBean = shownHotels.get(position);

		// Every hotel field is passed as its own extra. The restaurant, bar, casino and disco
		// values come from the _TR getters but go under keys with no language suffix.
		Intent intent = new Intent(this,TRHotelsDetailActivity.class);
		intent.putExtra("image_url",hotelsBean.getImage_url());
		intent.putExtra("name",hotelsBean.getName());
		intent.putExtra("denize_mesafe",hotelsBean.getDenize_mesafe());
		intent.putExtra("havaalani_mesafe",hotelsBean.getHavaalani_mesafe());
		intent.putExtra("barlarsokagi_mesafe",hotelsBean.getBarlarsokagi_mesafe());
		intent.putExtra("sehirmerkezi_mesafe",hotelsBean.getSehirmerkezi_mesafe());
		intent.putExtra("on_buro",hotelsBean.getOn_buro());
		intent.putExtra("camasirhane",hotelsBean.getCamasirhane());
		intent.putExtra("uyandirma_servisi",hotelsBean.getUyandirma_servisi());
		intent.putExtra("market",hotelsBean.getMarket());
		intent.putExtra("emanet_kasa",hotelsBean.getEmanet_kasa());
		intent.putExtra("doktor",hotelsBean.getDoktor());
		intent.putExtra("berber",hotelsBean.getBerber());
		intent.putExtra("oda_servisi",hotelsBean.getOda_servisi());
		intent.putExtra("animasyon",hotelsBean.getAnimasyon());
		intent.putExtra("tenis",hotelsBean.getTenis());
		intent.putExtra("bilardo",hotelsBean.getBilardo());
		intent.putExtra("canlimuzik",hotelsBean.getCanlimuzik());
		intent.putExtra("masatenisi",hotelsBean.getMasatenisi());
		intent.putExtra("fitness",hotelsBean.getFitness());
		intent.putExtra("atari_salonu",hotelsBean.getAtari_salonu());
		intent.putExtra("disco",hotelsBean.getDisco());
		intent.putExtra("bowling",hotelsBean.getBowling());
		intent.putExtra("dart",hotelsBean.getDart());
		intent.putExtra("golf",hotelsBean.getGolf());
		intent.putExtra("futbol",hotelsBean.getFutbol());
		intent.putExtra("basketbol",hotelsBean.getBasketbol());
		intent.putExtra("binicilik",hotelsBean.getBinicilik());
		intent.putExtra("voleybol",hotelsBean.getVoleybol());
		intent.putExtra("bisiklet",hotelsBean.getBisiklet());
		intent.putExtra("beachvoleybol",hotelsBean.getBeachvoleybol());
		intent.putExtra("beachfutbol",hotelsBean.getBeachfutbol());
		intent.putExtra("lunapark",hotelsBean.getLunapark());
		intent.putExtra("sinema",hotelsBean.getSinema());
		intent.putExtra("aquapark",hotelsBean.getAquapark());
		intent.putExtra("kumplaj",hotelsBean.getKumplaj());
		intent.putExtra("cakilplaj",hotelsBean.getCakilplaj());
		intent.putExtra("platform",hotelsBean.getPlatform());
		intent.putExtra("suttleservis",hotelsBean.getSuttleservis());
		intent.putExtra("sezlong",hotelsBean.getSezlong());
		intent.putExtra("dalisokulu",hotelsBean.getDalisokulu());
		intent.putExtra("denizbisikleti",hotelsBean.getDenizbisikleti());
		intent.putExtra("kano",hotelsBean.getKano());
		intent.putExtra("ruzgarsorfu",hotelsBean.getRuzgarsorfu());
		intent.putExtra("sukayagi",hotelsBean.getSukayagi());
		intent.putExtra("banana",hotelsBean.getBanana());
		intent.putExtra("minder",hotelsBean.getMinder());
		intent.putExtra("yelkenli",hotelsBean.getYelkenli());
		intent.putExtra("guzellik_salonu",hotelsBean.getGuzellik_salonu());
		intent.putExtra("sauna",hotelsBean.getSauna());
		intent.putExtra("masaj",hotelsBean.getMasaj());
		intent.putExtra("buhar_banyosu",hotelsBean.getBuhar_banyosu());
		intent.putExtra("turk_hamami",hotelsBean.getTurk_hamami());
		intent.putExtra("jakuzi",hotelsBean.getJakuzi());
		intent.putExtra("solarium",hotelsBean.getSolarium());
		intent.putExtra("kids_club",hotelsBean.getKids_club());
		intent.putExtra("oyun_parki",hotelsBean.getOyun_parki());
		intent.putExtra("cocuk_bahcesi",hotelsBean.getCocuk_bahcesi());
		intent.putExtra("bebek_bakicisi",hotelsBean.getBebek_bakicisi());
		intent.putExtra("meyve_sarap_ikram",hotelsBean.getMeyve_sarap_ikram());
		intent.putExtra("bornoz_terlik",hotelsBean.getBornoz_terlik());
		intent.putExtra("cicek",hotelsBean.getCicek());
		intent.putExtra("kahvalti_ikram",hotelsBean.getKahvalti_ikram());
		intent.putExtra("spa_wallness_indirim",hotelsBean.getSpa_wallness_indirim());
		intent.putExtra("upgrade",hotelsBean.getUpgrade());
		intent.putExtra("odaya_gazete_servis",hotelsBean.getOdaya_gazete_servis());
		intent.putExtra("ucretsiz_aksam_yemegi",hotelsBean.getUcretsiz_aksam_yemegi());
		intent.putExtra("ala_carte",hotelsBean.getAla_carte_TR());
		intent.putExtra("ala_carte_2",hotelsBean.getAla_carte_2_TR());
		intent.putExtra("ala_carte_3",hotelsBean.getAla_carte_3_TR());
		intent.putExtra("ala_carte_4",hotelsBean.getAla_carte_4_TR());
		intent.putExtra("ala_carte_5",hotelsBean.getAla_carte_5_TR());
		intent.putExtra("bar",hotelsBean.getBar_TR());
		intent.putExtra("bar_2",hotelsBean.getBar_2_TR());
		intent.putExtra("bar_3",hotelsBean.getBar_3_TR());
		intent.putExtra("casino",hotelsBean.getCasino_TR());
		intent.putExtra("mekan_disko",hotelsBean.getMekan_disko_TR());
		intent.putExtra("navigation_url",hotelsBean.getNavigation_url());



		// Tells the detail screen which language to show.
		intent.putExtra("Dil_secimi","TR");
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
	 * Async task that loads the hotel list in the background
	 */
	class MyTask extends AsyncTask<String, Void, Void>{


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A new dialog per task, kept in the field so onDestroy and onPostExecute can dismiss
			// it.
			pDialog = new ProgressDialog(TRHotelsMain.this);
			pDialog.setMessage("Yükleniyor...");
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... arg0) {

			// Runs off the UI thread and only assigns the field. onPostExecute, which runs on the
			// UI thread after this, is what reads it and binds the list.
			arrayOfList = new HotelParser().getData(arg0[0]);
			return null;
		}


		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(pDialog != null && pDialog.isShowing()){
				pDialog.dismiss();
			}
			// A null or empty result shows a toast and closes the screen.
			if(arrayOfList == null || arrayOfList.size() ==0){
				showToast("Veri Bulunamadı!!!");
				finish();
			}else{
				setAdapterToListview(arrayOfList);
			}
		}

	}

	/**
	 * Each call builds a fresh adapter. The list passed in is also stored in shownHotels, so
	 * onItemClick indexes the same list the user sees.
	 */
	public void setAdapterToListview(List<Hotels> hotels) {
		shownHotels=hotels;
		// This local adapter shadows the objAdapter field, which stays null.
		HotelsRowAdapter objAdapter = new HotelsRowAdapter(this, R.layout.places_row, shownHotels,star_0,star_1,star_2,star_3,star_4,star_5,formylocation,"TR");
		listView.setAdapter(objAdapter);
	}


	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	public void afterTextChanged(Editable s) {


		// Each change rebuilds the filter from the full list rather than narrowing the previous
		// result.
		filterArray.clear();
		searchString=mySearch.getText().toString().trim();
		// Nothing to filter until the list has been loaded
		if(arrayOfList==null)
		{
			return;
		}
		// The match is a case-insensitive substring of the name. For example, searching "HOTEL"
		// over "Sea Hotel" and "City Inn" keeps only "Sea Hotel". A search that is empty after
		// trimming shows the full list again.
		if (arrayOfList.size() > 0 && searchString.length()>0) {
			for (final Hotels hotel : arrayOfList) {
				if(hotel.getName().toLowerCase().contains(searchString.toLowerCase()))
				{
					filterArray.add(hotel);
				}
			}
			setAdapterToListview(filterArray);
		}
		else{
			filterArray.clear();
			setAdapterToListview(arrayOfList);
		}


	}


	/**
	 * Left empty because all filtering waits until the edit is applied, in afterTextChanged.
	 */
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

		
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Titles and icons from the inflated menu are overwritten by position, so the string array
		// must not be longer than the menu or the six-entry icon table.
		getMenuInflater().inflate(R.layout.mymenu, menu);
		String[] menuitemarray=getResources().getStringArray(R.array.Menu_Item_TR);
		for(int i=0;i<menuitemarray.length;i++){
			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);
		}


		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Stays true for every handled id; only unknown ids defer to the superclass result.
		boolean handled = true;
		Intent intent = null;
		switch (item.getItemId()) 
		{

		case R.id.menu_language: 
			intent=new Intent(getApplicationContext(),ENGMainpage.class);
			startActivity(intent);

			break;



		case R.id.menu_places: {
			intent=new Intent(getApplicationContext(),TRPlacesCitySelection.class);
			startActivity(intent);
		}
		break;


		case R.id.menu_contact: {
			intent=new Intent(getApplicationContext(),TRContactUs.class);
			startActivity(intent);
		}
		break;
		case R.id.menu_about_us:
			new AboutApplication("TR",this);
			break;
		case R.id.menu_rate_app:
			// Opens this package's store page; if no app handles market URIs, the catch below
			// shows a short toast instead.
			Uri uri = Uri.parse("market://details?id="+ getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Google Play Marketi Açamadı",Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.menu_exit:
			// Brings up the home screen in a new task; this activity is not finished and stays in
			// the back stack.
			intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

}
