/*
 * Loads a list of universities from a URL, filters it by name as the user types, and opens a
 * chosen entry in UniversitiesDetailActivity. onCreate reads the "dilsecimi" and "urlname" extras
 * and appends a language id to the URL. It records the device position if GPSTracker can provide
 * one, then either starts MyTask or asks to open Wi-Fi settings. MyTask parses the data off the
 * main thread into arrayOfList and hands it to setAdapterToListview, which also records
 * shownPlaces. afterTextChanged rebuilds filterArray from arrayOfList, and onItemClick reads from
 * shownPlaces so clicked positions match the visible rows.
 */
package com.Eldalin.CyprusTravelGuide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class UniversitiesMain extends Activity implements android.widget.AdapterView.OnItemClickListener,TextWatcher{

	ListView listView;
	EditText mySearch ;
	/**
	 * language_ID becomes "2" for ENG and "1" for TR; it is sent to the server as a query
	 * parameter.
	 */
	String urlname,wifiayarlariexpl,wifiayarlarino,wifiayarlariyes,wifiayarlarititle,rateappstring,language_ID,datanotfoundstring;
	TextView starwarning;
	GPSTracker gpstracker;
	String[] menuitemarray;
	int[] menuitemdrawable={R.drawable.menu_turkce, R.drawable.menu_places,R.drawable.menu_contact,
			R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
final Context context = this;
	
	/**
	 * Reused on every keystroke: afterTextChanged clears and refills this same list rather than
	 * replacing it.
	 */
	List<Places> filterArray=new ArrayList<Places>(); 
	String searchString;  
	ArrayList<Item> itemsSection = new ArrayList<Item>();  
	UniversitiesRowAdapter objAdapter = null;  

	
	/**
	 * arrayOfList is the full parsed result. shownPlaces is whichever list the adapter currently
	 * shows, either arrayOfList or filterArray.
	 */
	List<Places> arrayOfList,shownPlaces;  
     AlertDialog alert = null;   
     String dil,loadingstring;
	/**
	 * Carries only the user's coordinates, as strings, and is passed to every adapter. If no
	 * location is available, its fields stay unset.
	 */
	Places formylocation = new Places();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.places_main);
		Intent geturlintent = getIntent();
		
		dil = geturlintent.getStringExtra("dilsecimi");
		
		listView = (ListView)findViewById(R.id.listview_places);
		mySearch = (EditText)findViewById(R.id.input_search_query);
		mySearch.addTextChangedListener(this);
		listView.setOnItemClickListener( this);
		gpstracker=new GPSTracker(this);
		starwarning =(TextView)findViewById(R.id.starwarning);
		
		if(dil.equalsIgnoreCase("ENG")){
			wifiayarlarititle="No internet Connection Found";
			wifiayarlariexpl="Would you like to open wifi";
			wifiayarlariyes="Yes";
			wifiayarlarino="No";
			menuitemarray=this.getResources().getStringArray(R.array.Menu_Item_ENG);
			language_ID="2";
			loadingstring="Loading...";
			rateappstring="Couldn't launch the market";
			datanotfoundstring="No data found from the web !!!";
			starwarning.setText("");
		  	}
		else if(dil.equalsIgnoreCase("TR")){
			menuitemdrawable[0]=R.drawable.menu_english;
			mySearch.setHint(R.string.searchnametr);
			menuitemarray=this.getResources().getStringArray(R.array.Menu_Item_TR);
			wifiayarlarititle="\u0130nternet ba\u011flant\u0131s\u0131 bulunamad\u0131";
			rateappstring="Google Play Marketi A\u00e7amad\u0131";
			wifiayarlariexpl="Wifi açmak ister misiniz?";
			wifiayarlariyes="Evet";
			wifiayarlarino="Hay\u0131r";
			loadingstring="Yükleniyor...";
			datanotfoundstring="Veri bulunamad\u0131 !!!";
			language_ID="1";
			starwarning.setText("");
		  	}
		
		// The extra must already contain a query string, since "&" is appended. For example,
		// "...?city=5" becomes "...?city=5&language_ID=2" for ENG.
		urlname=geturlintent.getStringExtra("urlname")+"&language_ID="+language_ID;
		
		// Coordinates are read once here; the list is not re-sorted or refreshed if the device
		// moves later.
		if(gpstracker.canGetLocation){
			formylocation.setmyLatitude(String.valueOf(gpstracker.getLatitude())); 
			formylocation.setmyLongtitude(String.valueOf(gpstracker.getLongitude()));
			}  
		// Without a network, a non-cancelable dialog appears. Yes opens Wi-Fi settings, and No
		// closes this screen.
		if(Utils.isNetworkAvailable(this)) {
			 new MyTask().execute(urlname);    
		} else{
		    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		    alertDialogBuilder.setTitle(wifiayarlarititle);
		    alertDialogBuilder
		    .setMessage(wifiayarlariexpl)
		    .setCancelable(false)
		    .setPositiveButton(wifiayarlariyes,new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog,int id) {
		    	Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);  
	               startActivity(intent); 
		    }
		    })
		    .setNegativeButton(wifiayarlarino,new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog,int id) {
		    	finish();
		    }
		    });
		    AlertDialog alertDialog = alertDialogBuilder.create();
		    alertDialog.show();
		} 
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
	    // take the item from the list currently shown, which may be filtered
	    Places pl= shownPlaces.get(position); 
	    
		// Both names are passed, and the detail screen picks one by "dilsecimi". Only the
		// information text is chosen here per language.
		Intent intent = new Intent(UniversitiesMain.this,UniversitiesDetailActivity.class);
	    intent.putExtra("icon_url", pl.getIcon_url()); 
	    intent.putExtra("name", pl.getName());
	    intent.putExtra("tel", pl.getTel());
	    intent.putExtra("web", pl.getWebsite());
	    intent.putExtra("email", pl.getEmail());
	    intent.putExtra("name_TR", pl.getName_TR());
	    
	    if(dil.equalsIgnoreCase("ENG")){
		intent.putExtra("information", pl.getInformation_ENG());
		intent.putExtra("dilsecimi", "ENG");
	    }else if(dil.equalsIgnoreCase("TR")){
	    intent.putExtra("information", pl.getInformation_TR());
		intent.putExtra("dilsecimi", "TR");
	    }
	    
	    intent.putExtra("navigation_url", pl.getNavigation_url());
	    
	    startActivity(intent);

	}
	

	/**
	 * A new adapter is built on each call, resetting the list. shownPlaces must change together
	 * with the adapter so that onItemClick indexes the list actually on screen.
	 */
	public void setAdapterToListview(List<Places> places) {  
		shownPlaces=places;
		UniversitiesRowAdapter objAdapter = new UniversitiesRowAdapter(UniversitiesMain.this,R.layout.univercities_row,shownPlaces,formylocation,dil);  
		listView.setAdapter(objAdapter);  

	} 




	/** Shown while a MyTask loads. Dismissed with this screen, so its window does not leak. */
	ProgressDialog pDialog;

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy so it does not outlive its window.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs between them on
	 * a worker thread. The worker writes arrayOfList, and onPostExecute reads it afterwards.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {
		@Override  
		protected void onPreExecute() {
			super.onPreExecute(); 
			pDialog = new ProgressDialog(UniversitiesMain.this); 
			pDialog.setMessage(loadingstring);   
			pDialog.show();  
		}

		@Override  
		protected Void doInBackground(String... params) {   
			// params[0] is the urlname built in onCreate, with the language id already appended.
			arrayOfList = new UniversitiesParser().getData(params[0]);  
			return null;
	  
		}

		@Override  
		protected void onPostExecute(Void result) {  
			super.onPostExecute(result);
			// The check is needed because onDestroy may already have dismissed the dialog.
			if(pDialog != null && pDialog.isShowing()){
			pDialog.dismiss();}
			// A null or empty result shows a long toast and closes the screen, so no empty list is
			// ever displayed.
			if(arrayOfList==null || arrayOfList.size()==0) {
				showToast(datanotfoundstring);
				finish();   
			} else {
				setAdapterToListview(arrayOfList);
			}
		}  

	}
	
	@Override  
	public void afterTextChanged(Editable s) {
	// set adapter for the list view  
		filterArray.clear();
		searchString= mySearch.getText().toString().trim();  
		// Nothing to filter until the list has been loaded
		if(arrayOfList==null)
		{
			return;
		}
		
		// Matching is a case-insensitive substring test on getName only; for example, "uni"
		// matches "Cyprus University". The query is trimmed first, so an empty or all-space query
		// restores the full arrayOfList.
		if (arrayOfList.size()>0 && searchString.length()>0) {
			for (Places place : arrayOfList) { 
			if (place.getName().toLowerCase().contains(searchString.toLowerCase()))
				filterArray.add(place); 
			}
		setAdapterToListview(filterArray);  
		} else {
		filterArray.clear();	
	
		setAdapterToListview(arrayOfList);  
		}
	}

	/**
	 * Required by TextWatcher; filtering happens only in afterTextChanged, after the text has
	 * settled.
	 */
	@Override  
	public void beforeTextChanged(CharSequence s, int start, int count,  
			int after) {  
	}

	@Override  
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}  
  
	/**
	 * Uses a long duration, unlike the short toasts in the menu handler.
	 */
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.layout.mymenu, menu);
		// Same position pairing as the detail screen: the mymenu item order must match Menu_Item
		// arrays and menuitemdrawable.
		for(int i=0;i<menuitemarray.length;i++){
			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);
		}
			return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		// Same targets as the detail screen's menu: ENG opens the Turkish main page and English
		// screens, and TR the reverse.
		if(dil.equalsIgnoreCase("ENG")){
		switch (item.getItemId()) { 
		
		case R.id.menu_language:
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


		case R.id.menu_about_us :
			new AboutApplication("ENG",this);
			return true;
			
		case R.id.menu_rate_app :
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
				    startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
				    	Toast.makeText(this, rateappstring, Toast.LENGTH_SHORT).show();
				}
				return true;
		case R.id.menu_exit:
			 Intent startMain = new Intent(Intent.ACTION_MAIN);
			    startMain.addCategory(Intent.CATEGORY_HOME);
			    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    startActivity(startMain);
			return true;

		default: 
			break;
		}

	}
	else if(dil.equalsIgnoreCase("TR")){
		switch (item.getItemId()) { 
		
		case R.id.menu_language:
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

		case R.id.menu_about_us :
			new AboutApplication("TR", this);
			return true;
			
			
		case R.id.menu_rate_app :
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
				    startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
				    	Toast.makeText(this, rateappstring, Toast.LENGTH_SHORT).show();
				}
				return true;
			 
		case R.id.menu_exit:
			 Intent startMain = new Intent(Intent.ACTION_MAIN);
			    startMain.addCategory(Intent.CATEGORY_HOME);
			    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    startActivity(startMain);
			return true;

		default: 
			break;
		}
		
	
	}
		// Unmatched ids or language codes reach the superclass.
		return super.onOptionsItemSelected(item);
}
}
