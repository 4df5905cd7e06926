/*
 * Shows a list of places downloaded from the URL passed in the starting intent, with each row's
 * distance from the device and a search box that filters the list by name. The "dilsecimi" extra
 * ("ENG" or "TR") picks the dialog texts, menu titles and icons, and decides which screens the
 * options menu opens. On start, a network check either runs MyTask or shows a dialog offering the
 * Wi-Fi settings; onRestart retries the load when the user comes back. MyTask parses the data with
 * ATMParser on a worker thread and stores it in arrayOfList. afterTextChanged then rebuilds the
 * adapter from that list on every edit of the search box.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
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

/**
 * The activity registers itself as both the list's click listener and the search box's text
 * watcher in onCreate.
 */
public class ATMMain extends Activity implements OnItemClickListener,TextWatcher {

	
	
	//Variables
	ListView listView;
	EditText mySearch;
	String [] menuitemarray;
	/**
	 * Icons are indexed in the same order as the menu items; index 0 is the language item, and
	 * onCreate swaps it on this instance for the TR language.
	 */
	int [] menuitemdrawable={R.drawable.menu_turkce,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};

	String dilsecimi,searchString,wifiayarlariexpl,wifiayarlarititle,wifiayarlariyes,wifiayarlarino,datanotfoundstring,loadingstring;
	final Context context = this;
	String rateappstring;	
	/**
	 * Full result of the last load, written by MyTask on its worker thread and read on the UI
	 * thread only after onPostExecute; it stays null until a load finishes.
	 */
	List<Places> arrayOfList;
	
	List<Places> shownPlaces;
	/**
	 * One reused buffer for search matches, cleared on every edit before it is refilled.
	 */
	List<Places> filterArray=new ArrayList<Places>();
	ArrayList<Item> itemsSection=new ArrayList<Item>();
	CafesRowAdapter objAdapter=null;
	/**
	 * Carries the device coordinates to each row adapter as strings; they are set only when the
	 * GPS tracker can get a location.
	 */
	Places formylocation=new Places();
  	 
  	AlertDialog alert=null;
  	
  	
  	
  	 
  	GPSTracker gpstracker;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.places_main);
		
		
		
		//Getting intents
		Intent geturlintent = getIntent();
		// The URL is read again from the same intent in onRestart, so a later retry loads the same
		// source.
		String urlname = geturlintent.getStringExtra("urlname");
		// Must be present in the intent, because equalsIgnoreCase is called on it here and in
		// onOptionsItemSelected.
		dilsecimi = geturlintent.getStringExtra("dilsecimi");
		
		//Definitions		
		
		listView=(ListView)findViewById(R.id.listview_places);
		mySearch=(EditText)findViewById(R.id.input_search_query);
		mySearch.addTextChangedListener(this);
		listView.setOnItemClickListener(this);
		
			
			
		
		// The language code picks every user-facing string used later: dialog texts, the loading
		// and no-data messages, the market error and the menu titles.
		if(dilsecimi.equalsIgnoreCase("ENG"))
		{
			wifiayarlarititle="No internet Connection Found";
			wifiayarlariexpl="Would you like to open wifi";	
			menuitemarray=getResources().getStringArray(R.array.Menu_Item_ENG);
			wifiayarlariyes="Yes";		
 			loadingstring="Loading...";		
 			datanotfoundstring="No data found from the web !!!";		
			wifiayarlarino="No";	
			rateappstring="Couldn't launch the market";
			
		}
		else if(dilsecimi.equalsIgnoreCase("TR"))
		{
			// For TR, the language item switches to the English icon and the search box gets its
			// Turkish hint.
			menuitemdrawable[0]=R.drawable.menu_english;
			mySearch.setHint(R.string.searchnametr);
			wifiayarlarititle="İnternet bağlantısı bulunamadı";
			wifiayarlariexpl="Wifi açmak ister misiniz?";	
			wifiayarlariyes="Evet";		
 			loadingstring="Yükleniyor...";		
 			datanotfoundstring="Veri bulunamadı !!!";		
			menuitemarray=getResources().getStringArray(R.array.Menu_Item_TR);	
			wifiayarlarino="Hayır";	
			rateappstring="Google Play Marketi Açamadı";
		}
		
		// The location is read once, here; rows show distances from this fix even if the device
		// moves later.
		gpstracker=new GPSTracker(this);
		if(gpstracker.canGetLocation)
        {
       	 // Stored as strings because the adapter parses them back with Double.parseDouble for its
       	 // distance calculation.
       	 formylocation.setmyLatitude(String.valueOf(gpstracker.getLatitude()));
       	 formylocation.setmyLongtitude(String.valueOf(gpstracker.getLongitude()));
       	}	
     
		
		
		// Without a network the list loads in onRestart, once there is one. The dialog below cannot
		// be cancelled, so the user must pick one of its buttons.
		if(Utils.isNetworkAvailable(this))
		{
		 new MyTask().execute(urlname);
		}	
		else
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
	 
				// set title
				alertDialogBuilder.setTitle(wifiayarlarititle);
		 
				// set dialog message
				alertDialogBuilder
					.setMessage(wifiayarlariexpl)
					.setCancelable(false)

					.setPositiveButton(wifiayarlariyes,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							 // Opening the settings moves this screen to the background; coming
							 // back runs onRestart, which starts the load.
							 Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                              startActivity(intent);
						}
					  })
					.setNegativeButton(wifiayarlarino,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// Declining closes the screen, since without data it has nothing to
							// show.
							finish();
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

	/** Back on this screen, e.g. from the Wi-Fi settings of the no-network dialog: loads if nothing was loaded. */
	@Override
	protected void onRestart() {
		super.onRestart();
		// pDialog is created only in MyTask.onPreExecute, so a null value means no load has
		// started yet; this stops a second load after one that finished or is still running.
		if (pDialog == null && Utils.isNetworkAvailable(this))
			new MyTask().execute(getIntent().getStringExtra("urlname"));
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
	 * thread in between.
	 */
	class MyTask extends AsyncTask<String,Void,Void>
	{

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			 // Showing progress dialog before making http request			 
			pDialog=new ProgressDialog(ATMMain.this);
            pDialog.setMessage(loadingstring);
            pDialog.show();
            
		}
		
		@Override
		protected Void doInBackground(String... params) 
		{
			
			
			// The result goes into the activity field rather than the task's return value;
			// onPostExecute reads it from there.
			arrayOfList = new ATMParser().getData(params[0]);
            
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing())
		         pDialog.dismiss();
			// A null or empty result shows the no-data message and closes the screen, so the
			// search box never works on an empty load.
			if(arrayOfList!=null && arrayOfList.size()!=0){
			 setAdapterToListview(arrayOfList);
			}
			else
			{ 
				showToast(datanotfoundstring);
				 finish();				
			}			
			
		}		
	}
	
	/**
	 * Row taps do nothing; each row's button handles its own navigation.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	{
				
	}
	
	/**
	 * Builds a new adapter on every call, which afterTextChanged does on each edit, so each row is
	 * recomputed against the given list.
	 */
	public void setAdapterToListview(List<Places> places) 
	{
		shownPlaces=places;
          ATMRowAdapter objAdapter = new ATMRowAdapter(ATMMain.this, R.layout.atm_row, shownPlaces,formylocation);
         listView.setAdapter(objAdapter);
	}
	
	public void showToast(String msg)
	{
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void afterTextChanged(Editable args0) {
	
		
		filterArray.clear();
		searchString=mySearch.getText().toString().trim();			
		// Nothing to filter until the list has been loaded
		if(arrayOfList==null)
		{
			// Typing before the load finishes leaves the list empty.
			return;
		}
		// Example: names "Bank A", "bank B" and "Post" with the query " BANK " give the trimmed,
		// lower-cased "bank", which matches the first two names.
		if(arrayOfList.size()>0 && searchString.length()>0)
		 {
			  for(Places place:arrayOfList)
			  {
				  if(place.getName().toLowerCase().contains(searchString.toLowerCase()))
				  {
					  filterArray.add(place);
				  }					  
			  }
			  // When nothing matches, the empty buffer is bound and the list shows no rows.
			  setAdapterToListview(filterArray);
		 }
		else
		 {
			  // An empty query restores the full loaded list.
			  filterArray.clear();
			 	setAdapterToListview(arrayOfList);
		 }	
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) 
	{
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,int count) 
	{
		
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.layout.mymenu, menu);
		//Changing menu items according to the chosen language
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
		
		// Both branches map the same item ids, and the language item opens the main page of the
		// other language.
		if(dilsecimi.equalsIgnoreCase("ENG"))
		{
			switch (item.getItemId()) 
			{
			case R.id.menu_language:
				Intent languageIntent=new Intent(getApplicationContext(), TRMainpage.class);
				startActivity(languageIntent);
				return true;
				
			case R.id.menu_places:
				Intent placesIntent=new Intent(getApplicationContext(),ENGPlacesCitySelection.class);
				startActivity(placesIntent);
				return true;
				
		   	case R.id.menu_contact:
				Intent contactIntent=new Intent(getApplicationContext(),ENGContactUs.class);
				startActivity(contactIntent);
				return true;
				
			case R.id.menu_about_us:
				new AboutApplication("ENG",this);
				return true;
				
				
			case R.id.menu_rate_app:
				// Opens this app's store page; if no installed app handles the market scheme, the
				// exception is caught and a toast is shown instead.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
				startActivity(goToMarket);
				} 
				catch (ActivityNotFoundException e) 
				{
					Toast.makeText(this,rateappstring,Toast.LENGTH_SHORT).show();
				}
				return true;
				
				
			case R.id.menu_exit:
				 // Exit shows the home screen in a new task; this activity is not finished.
				 Intent startMain = new Intent(Intent.ACTION_MAIN);
			    startMain.addCategory(Intent.CATEGORY_HOME);
			    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    startActivity(startMain);
			    return true;
				
			}
		}
		else if(dilsecimi.equalsIgnoreCase("TR"))
		{
			switch (item.getItemId()) 
			{
			case R.id.menu_language:
				Intent languageIntent=new Intent(getApplicationContext(), ENGMainpage.class);
				startActivity(languageIntent);
				return true;
				
			case R.id.menu_places:
				Intent placesIntent=new Intent(getApplicationContext(),TRPlacesCitySelection.class);
				startActivity(placesIntent);
				return true;
				
		   	case R.id.menu_contact:
				Intent contactIntent=new Intent(getApplicationContext(),TRContactUs.class);
				startActivity(contactIntent);
				return true;
				
			case R.id.menu_about_us:
				new AboutApplication("TR",this);
				return true;
				
				
			case R.id.menu_rate_app:
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
				startActivity(goToMarket);
				} 
				catch (ActivityNotFoundException e) 
				{
					Toast.makeText(this,rateappstring,Toast.LENGTH_SHORT).show();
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
		
		// Ids not handled above, or a language code other than ENG or TR, fall through to the
		// default handling.
		return super.onOptionsItemSelected(item);
	}
}
