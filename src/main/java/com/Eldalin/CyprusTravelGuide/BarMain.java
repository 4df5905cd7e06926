/*
 * Shows a searchable list of bars and discos loaded from a web address passed in by the caller, in
 * English or Turkish. onCreate reads the language and URL from the launching Intent and sets up
 * the labels. It then either starts MyTask to fetch and parse the list off the main thread, or
 * asks the user to open Wi-Fi settings. MyTask stores the result in arrayOfList and hands it to
 * setAdapterToListview, and each search keystroke rebuilds the shown list from arrayOfList in
 * afterTextChanged. A tap on a row sends that place's fields to a detail screen, and the options
 * menu switches language or opens the app's other screens.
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

public class BarMain extends Activity implements AdapterView.OnItemClickListener, TextWatcher {
	

	/**
	 * Icons for the six options menu items, paired by index with menuitemarray in
	 * onCreateOptionsMenu; in Turkish the first icon is swapped in onCreate because that item
	 * switches language.
	 */
	int[] menuitemdrawable={R.drawable.menu_turkce,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	ListView listView;
	EditText mySearch;
	String searchString;
	
	final Context context = this;
	
	
	/**
	 * arrayOfList holds the full parsed result, written by MyTask on its background thread and
	 * read on the main thread from onPostExecute on; shownPlaces is whichever list the adapter
	 * currently shows.
	 */
	List<Places> arrayOfList,shownPlaces;
	/**
	 * Reused buffer for search matches, cleared on every text change, so the adapter shown during
	 * a search keeps this same list instance.
	 */
	List<Places> filterArray = new ArrayList <Places>();	
	ArrayList<Item> itemsSection=new ArrayList<Item>();
	
	TextView starwarning;
	
	
	BarRowAdapter objAdapter=null;
	
	GPSTracker gpstracker;
	
	/**
	 * Carries the device position as strings for the row adapter's distance; it is filled only
	 * when GPSTracker reports it can get a location.
	 */
	Places formylocation = new Places();
	
	/**
	 * Language code from the launching Intent, compared with "ENG" and "TR" here and passed on to
	 * the row adapter and the detail screen.
	 */
	String dilsecimi;
	
	String urlname;
	
	String[] menuitemarray;
	/**
	 * Sent to the server as language_ID: 2 for English, 1 for Turkish.
	 */
	int language_ID;
	
	String datanotfoundstring;
	String loadingstring;
	String rateappstring,wifiayarlarititle,wifiayarlariexpl,wifiayarlariyes,wifiayarlarino;
	AlertDialog alert = null;
	
	 Drawable star_0 = null;
	 Drawable star_1 = null;
	 Drawable star_2 = null;
	 Drawable star_3 = null;
	 Drawable star_4 = null;
	 Drawable star_5 = null;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.places_main);	
	    Intent geturlintent=getIntent();	    
	    String dil=geturlintent.getStringExtra("dilsecimi");
	    dilsecimi=dil;	  
	    // The star images are loaded once here and shared by every adapter built later, so a new
	    // adapter per keystroke does not load them again.
	    star_0=getResources().getDrawable(R.drawable.user_rate_0);
	    star_1=getResources().getDrawable(R.drawable.user_rate_1);
	    star_2=getResources().getDrawable(R.drawable.user_rate_2);
	    star_3=getResources().getDrawable(R.drawable.user_rate_3);
	    star_4=getResources().getDrawable(R.drawable.user_rate_4);
	    star_5=getResources().getDrawable(R.drawable.user_rate_5);
	    listView = (ListView) findViewById(R.id.listview_places);
	    mySearch = (EditText) findViewById(R.id.input_search_query);
	    mySearch.addTextChangedListener(this);
	    listView.setOnItemClickListener(this); 
	    
	    starwarning=(TextView)findViewById(R.id.starwarning);	    
	    gpstracker = new GPSTracker(this);	   
	    // The position is read once, when the screen is created, and is not refreshed later on
	    // this screen.
	    if(gpstracker.canGetLocation)	
		{			
			formylocation.setmyLatitude(String.valueOf(gpstracker.getLatitude()));
			formylocation.setmyLongtitude(String.valueOf(gpstracker.getLongitude()));
		}
	   
	    // Each branch fills the dialog, progress and toast texts and the menu titles in one
	    // language.
	    if(dil.equalsIgnoreCase("ENG"))
	    {
	    	wifiayarlarititle="No internet Connection Found";
	    	wifiayarlariexpl="Would you like to open wifi";
	    	wifiayarlariyes="Yes";	
	    	menuitemarray=getResources().getStringArray(R.array.Menu_Item_ENG);	
	    	wifiayarlarino="No";
	    	language_ID=2;
	    	loadingstring="Loading...";
	    	datanotfoundstring="No data found from the web !!!";
	    	rateappstring="Couldn't launch the market";
	    	starwarning.setText("Stars are refering to average of users rate");
	    }
	    else if(dil.equalsIgnoreCase("TR"))
	    {
	    	menuitemdrawable[0]=R.drawable.menu_english;
	    	mySearch.setHint(R.string.searchnametr);
	    	menuitemarray=getResources().getStringArray(R.array.Menu_Item_TR);
	    	wifiayarlarititle="İnternet bağlantısı bulunamadı";
	    	wifiayarlariexpl="Wifi açmak ister misiniz?";
	    	wifiayarlariyes="Evet";			
	    	wifiayarlarino="Hayır";	
	    	loadingstring="Yükleniyor...";
	    	datanotfoundstring="Veri bulunamadı !!!";
	    	rateappstring="Google Play Marketi Açamadı";
	    	starwarning.setText("Yıldızlar kullanıcı oy averajını temsil etmektedir");
	    	language_ID=1;
	    }
	    
	    // The language is appended with "&", so the caller's URL must already hold a query string;
	    // for example a URL ending in "?a=1" becomes "...?a=1&language_ID=2" in English.
	    urlname=geturlintent.getStringExtra("urlname")+"&language_ID="+language_ID;
		
		if (Utils.isNetworkAvailable(this)) 
		{		
			new MyTask().execute(urlname);		
		} 
		else
		{
			  // Without a network the fetch is not started, and since it is only started in
			  // onCreate, this instance stays empty after Wi-Fi settings are opened; the dialog
			  // cannot be cancelled, and its other button closes the screen.
			  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			 
				// set title
				alertDialogBuilder.setTitle(wifiayarlarititle);
	 
				// set dialog message
				alertDialogBuilder
					.setMessage(wifiayarlariexpl)
					.setCancelable(false)
					.setPositiveButton(wifiayarlariyes,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							Intent intent = new Intent(
									Settings.ACTION_WIFI_SETTINGS);
									startActivity(intent);
							}
					  })
					.setNegativeButton(wifiayarlarino, new DialogInterface.OnClickListener() {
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
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
    {
		// the list currently shown, which may be the search-filtered one
		Places item = shownPlaces.get(position);
		Intent intent = new Intent(this, Place_Detil_And_User_Comments.class);
		
		intent.putExtra("name", item.getName());
		// The place type is a fixed label here rather than a field of the item.
		intent.putExtra("mekan_tipi", "Disco & Bar");
		intent.putExtra("kapasite", item.getKapasite());
		intent.putExtra("tel", item.getTel());
		intent.putExtra("adres", item.getAdres());		
		intent.putExtra("navigation_url", item.getNavigation_url());
		intent.putExtra("icon_url", item.getIcon_url());
		// The average and review count are passed on as the strings the parser produced.
		intent.putExtra("Average", item.getUserStarAverage());
		intent.putExtra("NumberOfEntry", item.getUserReviewsNumber());		
		intent.putExtra("Dil_secimi", dilsecimi);
		
	    startActivity(intent);	
	
    }
	
	/**
	 * Keeps the list handed to the adapter in shownPlaces, so that click positions map onto
	 * the rows actually shown. A new adapter is built on every call, including every search
	 * keystroke.
	 */
	public void setAdapterToListview(List<Places> places) 
	{	
	    shownPlaces = places;	 
	    BarRowAdapter objAdapter = new BarRowAdapter(BarMain.this,R.layout.cafes_row,shownPlaces,star_0,star_1,star_2,star_3,star_4,star_5,formylocation,dilsecimi);
	    listView.setAdapter(objAdapter);
	}
	 
	public void showToast(String msg) 
	{
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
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
	 * Loads the list in three steps: onPreExecute shows the progress dialog, doInBackground stores
	 * BarParser's result in arrayOfList, and onPostExecute shows it, or on a null or empty result
	 * shows a toast and closes the screen.
	 */
	class MyTask extends AsyncTask<String, Void, Void> 
	{		
			
	     @Override
	     protected void onPreExecute() 
	     {
	        super.onPreExecute();
	        // Showing progress dialog
	        pDialog = new ProgressDialog(BarMain.this);
	        pDialog.setMessage(loadingstring);	 
	        pDialog.show();

	     }

         @Override
       protected Void doInBackground(String... params)
         {		            
	            // params[0] is the full URL built in onCreate; the result goes into the activity
	            // field instead of being returned, so onPostExecute and the search read it from
	            // there.
	            arrayOfList = new BarParser().getData(params[0]);       
		        return null;
		    }

		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
	        // Dismiss the progress dialog
	        if (pDialog != null && pDialog.isShowing())
	        {
	        	pDialog.dismiss();
	        }	     
	        
	        // Null and empty results are handled the same way: datanotfoundstring is shown and the
	        // screen is closed.
	        if(arrayOfList != null &&  arrayOfList.size()!=0)
	        { 
	        	setAdapterToListview(arrayOfList);
	        }		        
	        else
	        {
	        	showToast(datanotfoundstring);	        
	        	finish();
	        }
		}		
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		
		filterArray.clear();
		searchString = mySearch.getText().toString().trim();
		// Nothing to filter until the list has been loaded
		if(arrayOfList==null)
		{
			return;
		}
		
		// Matching is a case-insensitive substring test on the name; typing "ba" keeps both "Sea
		// Bar" and "Bamboo". A blank or all-space query goes to the else branch and brings back
		// the full list.
		if (arrayOfList.size() > 0 && searchString.length() > 0) 
		{
			for (Places place : arrayOfList) 
			{
				if (place.getName().toLowerCase().contains(searchString.toLowerCase()))
				{
					filterArray.add(place);
				}
			}
			
			// An empty match still sets an adapter, so the list shows no rows instead of the
			// previous results.
			setAdapterToListview(filterArray);
			
		}
		else
		{
			filterArray.clear();
			setAdapterToListview(arrayOfList);
		}		
	}

	/**
	 * Only afterTextChanged does work; this callback and onTextChanged exist because TextWatcher
	 * requires them.
	 */
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		
		
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{		
		getMenuInflater().inflate(R.layout.mymenu, menu);
		
		// Titles and icons are set by position, so the items inflated from mymenu must be in the
		// same order as menuitemarray and menuitemdrawable, with at least as many entries.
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
		
		// Both branches handle the same six items and differ only in which language's screens they
		// open; menu_language opens the other language's main page.
		if(dilsecimi.equalsIgnoreCase("ENG"))
	    {	
			switch (item.getItemId()) {
			
			/**
			 * This switch item decide to start selected activity like language switch, places, contact,
			 *  about page, rating app and exiting  
			 */	
			case R.id.menu_language:			
				Intent languageIntent = new Intent(getApplicationContext(),TRMainpage.class);			
				startActivity(languageIntent);
				return true;
				
			case R.id.menu_places:			
				Intent placesIntent = new Intent(getApplicationContext(),ENGPlacesCitySelection.class);		
				startActivity(placesIntent);
				return true;
							
			case R.id.menu_contact:					
					Intent contactIntent = new Intent(getApplicationContext(),ENGContactUs.class);			
					startActivity(contactIntent);
					return true;
					
			case R.id.menu_about_us:
				
				new AboutApplication("ENG", this);				
				return true;
				
			case R.id.menu_rate_app:

			    Uri uri = Uri.parse("market://details?id=" + getPackageName());
			    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			    try 
			    {
			        startActivity(goToMarket);
			    } catch (ActivityNotFoundException e) 
			    {
			        Toast.makeText(this, rateappstring, Toast.LENGTH_SHORT).show();
			    }
			    return true;
			    
			case R.id.menu_exit:
				// Sends the user to the home screen without finishing this activity, so it stays
				// in its task.
				Intent intent = new Intent(Intent.ACTION_MAIN);
		        intent.addCategory(Intent.CATEGORY_HOME);
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        startActivity(intent);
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
			 * This switch item decide to start selected activity like language switch, places, contact,
			 *  about page, rating app and exiting  
			 */	
			case R.id.menu_language:			
				Intent languageIntent = new Intent(getApplicationContext(),ENGMainpage.class);			
				startActivity(languageIntent);
				return true;
				
			case R.id.menu_places:			
				Intent placesIntent = new Intent(getApplicationContext(),TRPlacesCitySelection.class);		
				startActivity(placesIntent);
				return true;
							
			case R.id.menu_contact:					
					Intent contactIntent = new Intent(getApplicationContext(),TRContactUs.class);			
					startActivity(contactIntent);
					return true;
					
			case R.id.menu_about_us:				
				new AboutApplication("TR", this);				
				return true;
				
			case R.id.menu_rate_app:
				
			      Uri uri = Uri.parse("market://details?id=" + getPackageName());
			      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			      try {
			        startActivity(goToMarket);
			      } catch (ActivityNotFoundException e) 
			      {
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

				return super.onOptionsItemSelected(item);
			}
	    }
		// Reached only when the language is neither ENG nor TR.
		return super.onOptionsItemSelected(item);
	}
	
	
}
