/*
 * Screen showing a 7-day forecast and the current conditions for one of five cities picked in a
 * spinner. When the network check passes, choosing a city starts MyTask. Off the UI thread it
 * fills arrayOfList through ENGParser and CCarrayOfList through CCENGParser, both from the same
 * URL. Back on the UI thread it attaches NewsRowAdapter and CCNewsRowAdapter to the two list
 * views. With no network, a dialog offers the Wi-Fi settings or closes the screen. Tapping a row
 * opens WeatherDetail with the item's values and English label strings, and the options menu leads
 * to other screens.
 */
package com.Weather.CyprusTravelGuide;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.Tortator.CyprusTravelGuide.ENGContactUs;
import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGPlacesCitySelection;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRMainpage;
import com.Eldalin.CyprusTravelGuide.Utils;

import java.util.List;

public class ENGWeather extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
   
	/**
	 * Written by MyTask's background thread and read on the UI thread after it finishes; both are
	 * null until the first task has run.
	 */
	List<Item> arrayOfList,CCarrayOfList;
	ListView listView,CClistView;
	Spinner spin_city;
	
	String weatherurl;
	
	/**
	 * Menu icons by position; this needs at least as many entries as R.array.Menu_Item_ENG.
	 */
	int[] menuitemdrawable={R.drawable.menu_turkce,R.drawable.menu_places,R.drawable.menu_contact,
			R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	
	final Context context=this;
	
	/**
	 * Indexed by spinner position, so the order must match cities.
	 */
	String weathercityurl[]={"http://api.worldweatheronline.com/free/v1/weather.ashx?q=Nicosia,cyprus&format=xml&num_of_days=7&key=YOUR_API_KEY",
			"http://api.worldweatheronline.com/free/v1/weather.ashx?q=Famagusta,cyprus&format=xml&num_of_days=7&key=YOUR_API_KEY",
			"http://api.worldweatheronline.com/free/v1/weather.ashx?q=Kyrenia,cyprus&format=xml&num_of_days=7&key=YOUR_API_KEY",
			"http://api.worldweatheronline.com/free/v1/weather.ashx?q=Morphou,cyprus&format=xml&num_of_days=7&key=YOUR_API_KEY",
			"http://api.worldweatheronline.com/free/v1/weather.ashx?q=Trikomo,cyprus&format=xml&num_of_days=7&key=YOUR_API_KEY"
	};

	String[] cities=new String[]{ "Nicosia","Famagusta","Kyrenia","Morphou","Trikomo"};
	
	// row header labels; the last entry tells the adapters which language handling to use
	String[] rowLabels={"Wind Speed","Wind Direction","Precipitation","Humidity","Visibility","Pressure","Maximum Tempterature","ENGDENGELIOR"};
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weathermain);       
       
        // The spinner reports its initial selection to this listener once its adapter is set, and
        // that starts the first load.
        spin_city = (Spinner) findViewById(R.id.spinner_city_selection);
        spin_city.setOnItemSelectedListener(this);
        

        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,cities);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_city.setAdapter(cityAdapter);


        listView=(ListView)findViewById(R.id.listview_weather);
        // Both list views share this activity as their click listener.
        listView.setOnItemClickListener(this);
        
        CClistView=(ListView)findViewById(R.id.CClistview_weather);
        CClistView.setOnItemClickListener(this);
        
       

    }

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) 
	{
		if(Utils.isNetworkAvailable(this)){
			// Each case takes the URL at the same index as the spinner position.
			switch(position){
				case 0:
					weatherurl=weathercityurl[position];
				break;
	
				case 1:
					weatherurl=weathercityurl[position];
				break;
				
				case 2:
					weatherurl=weathercityurl[position];
				break;
				
				case 3:
					weatherurl=weathercityurl[position];
				break;
				
				case 4:
					weatherurl=weathercityurl[position];
				break;
				
				case 5:
					weatherurl=weathercityurl[position];
				break;
				
			
			}

			// Each selection starts a new task, and that task replaces both lists when it
			// finishes.
			new MyTask().execute(weatherurl);
		}
		else
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 
			// set title
			alertDialogBuilder.setTitle("No internet Connection Found");
			
	 
				// The dialog cannot be cancelled, so the user must choose: Yes opens Wi-Fi
				// settings over this screen, No closes it.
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
		
		// The position always indexes arrayOfList, whichever list view was tapped.
		Item item = arrayOfList.get(position);
		
		Intent intent = new Intent(this, WeatherDetail.class);
		
		intent.putExtra("url", item.getWeatherIconUrl());
		intent.putExtra("tempMaxF", item.getTempMaxF());
		intent.putExtra("weatherDesc", item.getWeatherDesc());
		intent.putExtra("winddirDegree", item.getWinddirDegree());
		intent.putExtra("tempMinF", item.getTempMinF());
		intent.putExtra("tempMaxC", item.getTempMaxC());
		intent.putExtra("tempMaxF", item.getTempMaxF());
		intent.putExtra("tempMinC", item.getTempMinC());
		intent.putExtra("date", item.getDate());
		
		intent.putExtra("windspeedMiles", item.getWindspeedMiles());
		intent.putExtra("windspeedKmph", item.getWindspeedKmph());
		intent.putExtra("winddirection", item.getWinddirection());
		// Unit and label strings travel with the item so WeatherDetail shows English text;
		// "dilsecimi" carries "ENG".
		intent.putExtra("DegreeC", " °C");
		intent.putExtra("DegreeF", " °F");
		intent.putExtra("WindS", " Wind Speed");
		intent.putExtra("WindDeg", "Wind Degree");
		intent.putExtra("WindDir", "Wind Direction");
		intent.putExtra("dilsecimi", "ENG");
		
		startActivity(intent);
		
	}
	
	/**
	 * Called only from onPostExecute, after both lists have been filled.
	 */
	public void setAdapterToListview()
	{
		NewsRowAdapter objAdapter = new NewsRowAdapter(ENGWeather.this, R.layout.weatherrow, arrayOfList, rowLabels);
		listView.setAdapter(objAdapter);
		
	}
	
	public void setCCAdapterToListview()
	{
		
		CCNewsRowAdapter objAdapter = new CCNewsRowAdapter(ENGWeather.this, R.layout.ccweatherrow, CCarrayOfList, rowLabels);
		CClistView.setAdapter(objAdapter);
		
	}

		public void showToast(String msg)
	{
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
		
	}
	
	/** Shown while a MyTask loads. Dismissed with this screen, so its window does not leak. */
	ProgressDialog pDialog;

	@Override
	protected void onDestroy() {
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
		super.onDestroy();
	}

	class MyTask extends AsyncTask<String, Void, Void> {
		
		
		protected void onPreExecute() {
			super.onPreExecute();
				
			pDialog = new ProgressDialog(ENGWeather.this);
			pDialog.setMessage("Loading...");
			pDialog.show();
		}
		
		/**
		 * Runs off the UI thread and only assigns the two list fields; the same URL is fetched and
		 * parsed twice, once by each parser.
		 */
		protected Void doInBackground(String... params) { 
			//get data and set into Array list
			
			ENGParser forecastParser = new ENGParser();
			arrayOfList = forecastParser.getData(params[0]);
			
			CCENGParser currentParser = new CCENGParser();
			CCarrayOfList = currentParser.getData(params[0]);
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			
			super.onPostExecute(result);
			
			// The dialog is dismissed before the result checks, so it is gone whether the screen
			// then closes or shows data.
			if(pDialog != null)
			{
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
			}
			
			// A null or empty forecast list shows a toast and finishes. The adapters are attached
			// only in the else branch of the current-conditions check below.
			if(arrayOfList == null || arrayOfList.size() == 0){
				showToast("No data found from web!!!");
				finish();
			}
			if(CCarrayOfList == null || CCarrayOfList.size() == 0){
				showToast("No data found from web!!!");
				finish();
			}
			else
			{
				setAdapterToListview();
				setCCAdapterToListview();
			
			}
		}
	}
	
	/**
	 * Retitles and re-icons the inflated menu items by position from the English string array.
	 * Every index used must exist in the menu and in menuitemdrawable.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.layout.mymenu, menu);
		String menuitemarray[]=getResources().getStringArray(R.array.Menu_Item_ENG);
		for(int i =0;i<menuitemarray.length;i++){
			
			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);
		
		}
	
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = true;

		switch (item.getItemId()) {

		case R.id.menu_language:
			 Intent languageIntent = new Intent(getApplicationContext(), TRMainpage.class);
			 startActivity(languageIntent);
			 
			 break;
		case R.id.menu_places:
			
			Intent placesIntent = new Intent(getApplicationContext(), ENGPlacesCitySelection.class);
			startActivity(placesIntent);
			
			break;
		case R.id.menu_contact:
			
			Intent contactIntent = new Intent(getApplicationContext(), ENGContactUs.class);
			startActivity(contactIntent);
			
			break;
			
		case R.id.menu_about_us:
			
			new AboutApplication("ENG",this);
			
			break;
			
			case R.id.menu_rate_app:
			
			// Opens the app's store page through a market URI; when no app can handle it, a short
			// toast is shown instead.
			Uri uri = Uri.parse("market://details?id=" + this.getPackageName() );
			Intent goToMarket = new Intent( Intent.ACTION_VIEW, uri);

			try {
			    startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
			    Toast.makeText(this, "Couldn't launch the market", Toast.LENGTH_SHORT ).show();
			}
			
			break;

		case R.id.menu_exit:
			// Sends the user to the home screen without finishing this activity, so it stays in
			// the back stack.
			Intent startMain = new Intent(Intent.ACTION_MAIN);
			startMain.addCategory(Intent.CATEGORY_HOME);
			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startMain);
			
			break;

		default:
			// Unknown items go to the default handling, and its result is returned.
			result = super.onOptionsItemSelected(item);
		}

		return result;

	}
	
}
