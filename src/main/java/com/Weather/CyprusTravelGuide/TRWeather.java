/*
 * Shows a city's forecast and current conditions. Choosing a city in the spinner starts MyTask,
 * which reads that city's data off the main thread into two lists and then hands them to two row
 * adapters. The spinner position picks both the Turkish name and the request URL. Clicking a
 * forecast row opens WeatherDetail with the day's values, translating description and wind
 * direction through TRParser. arrayOfList and CCarrayOfList are written by the task and read by
 * the adapters and the click handler, and pDialog is shared with onDestroy.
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

import com.Dranofen.CyprusTravelGuide.TRContactUs;
import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGMainpage;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRPlacesCitySelection;
import com.Eldalin.CyprusTravelGuide.Utils;

import java.util.List;

/**
 * Turkish counterpart of ENGWeather: the same service and lists, with Turkish city names and
 * labels. The "TRDENGELIOR" flag makes the current-conditions row go through TRParser.
 */
public class TRWeather extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
   
	/**
	 * Written only by MyTask.doInBackground and read on the main thread once onPostExecute has
	 * run.
	 */
	List<Item> arrayOfList,CCarrayOfList;
	ListView listView,CClistView;
	Spinner spin_city;
	
	String weatherurl;
	
	// index 0 is the English icon, since the first item switches to English
	int[] menuitemdrawable={R.drawable.menu_english,R.drawable.menu_places,R.drawable.menu_contact,
			R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	
	final Context context=this;
	
	/**
	 * Same order as sehirler: the spinner position indexes both arrays. The service is asked with
	 * the English city names.
	 */
	String weathercityurl[]={"http://api.worldweatheronline.com/free/v1/weather.ashx?q=Nicosia,cyprus&format=xml&num_of_days=7&key=YOUR_API_KEY",
			"http://api.worldweatheronline.com/free/v1/weather.ashx?q=Famagusta,cyprus&format=xml&num_of_days=7&key=YOUR_API_KEY",
			"http://api.worldweatheronline.com/free/v1/weather.ashx?q=Kyrenia,cyprus&format=xml&num_of_days=7&key=YOUR_API_KEY",
			"http://api.worldweatheronline.com/free/v1/weather.ashx?q=Morphou,cyprus&format=xml&num_of_days=7&key=YOUR_API_KEY",
			"http://api.worldweatheronline.com/free/v1/weather.ashx?q=Trikomo,cyprus&format=xml&num_of_days=7&key=YOUR_API_KEY"
	};

	String[] sehirler=new String[]{ "Lefkoşa","Gazimağusa","Girne","Güzelyurt","İskele"};
	
	// row header labels; the last entry tells the adapters which language handling to use
	String[] rowLabels={"Rüzgar Hızı","Rüzgar Yönü","Yağış","Nem","Görüş Mesafesi","Basınç","En Yüksek Sıcaklık","TRDENGELIOR"};
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weathermain);       
       
        spin_city = (Spinner) findViewById(R.id.spinner_city_selection);
        spin_city.setOnItemSelectedListener(this);

        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,sehirler);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_city.setAdapter(cityAdapter);

        listView=(ListView)findViewById(R.id.listview_weather);
        // Both lists share this activity as click listener, and onItemClick always reads
        // arrayOfList.
        listView.setOnItemClickListener(this);
        
        CClistView=(ListView)findViewById(R.id.CClistview_weather);
        CClistView.setOnItemClickListener(this);
    }

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) 
	{
		// The spinner reports its first position once laid out, so opening the screen already
		// loads the first city. Without a network nothing is requested, and the dialog offers
		// Wi-Fi settings or closing the screen.
		if(Utils.isNetworkAvailable(this)){
			// position indexes weathercityurl, which must keep the spinner's order and its length
			// of five.
			weatherurl=weathercityurl[position];

			new MyTask().execute(weatherurl);
		}
		else
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 
			alertDialogBuilder.setTitle("İnternet bağlantısı bulunamadı");
			
			// Not cancelable, so back does not dismiss it; the user must pick one of the buttons.
			alertDialogBuilder
			.setMessage("Wifi açmak ister misiniz?")
			.setCancelable(false)
			.setPositiveButton("Evet",new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog,int id) {
					
					// Opens Wi-Fi settings while this screen stays behind it.
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					startActivity(intent);
					
				}
			})
			.setNegativeButton("Hayır",new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog,int id) {
					
					finish();
				}
			});
 
			AlertDialog alertDialog = alertDialogBuilder.create();
 
			alertDialog.show();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Item item = arrayOfList.get(position);
		
		Intent intent = new Intent(this, WeatherDetail.class);
		
		// Only the description and wind direction are translated; temperatures, speeds, degrees
		// and date go out as the parser gave them.
		intent.putExtra("url", item.getWeatherIconUrl());
		intent.putExtra("weatherDesc", new TRParser().HavaTahmini(item.getWeatherDesc()));
		intent.putExtra("winddirDegree", item.getWinddirDegree());
		intent.putExtra("tempMinF", item.getTempMinF());
		intent.putExtra("tempMaxC", item.getTempMaxC());
		intent.putExtra("tempMaxF", item.getTempMaxF());
		intent.putExtra("tempMinC", item.getTempMinC());
		intent.putExtra("date", item.getDate());
		
		intent.putExtra("windspeedMiles", item.getWindspeedMiles());
		intent.putExtra("windspeedKmph", item.getWindspeedKmph());
		intent.putExtra("winddirection", new TRParser().Ruzgaryonu(item.getWinddirection()));
		// Turkish labels and the "TR" language code for WeatherDetail
		intent.putExtra("DegreeC", " °C");
		intent.putExtra("DegreeF", " °F");
		intent.putExtra("WindS", "Rüzgar Hızı");
		intent.putExtra("WindDeg", "Rüzgar Derecesi");
		intent.putExtra("WindDir", "Rüzgar Yönü");
		intent.putExtra("dilsecimi", "TR");
		
		startActivity(intent);
		
	}
	
	public void setAdapterToListview()
	{
		NewsRowAdapter objAdapter = new NewsRowAdapter(TRWeather.this, R.layout.weatherrow, arrayOfList, rowLabels);
		listView.setAdapter(objAdapter);
	}
	
	public void setCCAdapterToListview()
	{
		CCNewsRowAdapter objAdapter = new CCNewsRowAdapter(TRWeather.this, R.layout.ccweatherrow, CCarrayOfList, rowLabels);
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
				
			pDialog = new ProgressDialog(TRWeather.this);
			pDialog.setMessage("Yükleniyor...");
			pDialog.show();
		}
		
		protected Void doInBackground(String... params) { 
			
			// Both parsers get the same URL: one builds the per-day forecast items, the other the
			// current-conditions item.
			ENGParser forecastParser = new ENGParser();
			arrayOfList = forecastParser.getData(params[0]);
			
			CCENGParser currentParser = new CCENGParser();
			CCarrayOfList = currentParser.getData(params[0]);
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			
			super.onPostExecute(result);
			
			// The dialog may already have been dismissed by onDestroy.
			if(pDialog != null)
			{
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
			}
			
			// finish() only marks the screen to close, so execution continues into the second
			// check. When the forecast is empty but current conditions are not, the adapters are
			// still set before the screen goes.
			if(arrayOfList == null || arrayOfList.size() == 0){
				showToast("Veri Bulunamadı!!!");
				finish();
			}
			if(CCarrayOfList == null || CCarrayOfList.size() == 0){
				showToast("Veri Bulunamadı!!!");
				finish();
			}
			else
			{
				setAdapterToListview();
				setCCAdapterToListview();
			}
		}
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.layout.mymenu, menu);
		String menuitemarray[]=getResources().getStringArray(R.array.Menu_Item_TR);
		// Assumes R.array.Menu_Item_TR has no more entries than the menu has items and
		// menuitemdrawable has icons, six here; position i gets title and icon i.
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
			 Intent languageIntent = new Intent(getApplicationContext(), ENGMainpage.class);
			 startActivity(languageIntent);
			 
			 break;
		case R.id.menu_places:
			
			Intent placesIntent = new Intent(getApplicationContext(), TRPlacesCitySelection.class);
			startActivity(placesIntent);
			
			break;
		case R.id.menu_contact:
			
			Intent contactIntent = new Intent(getApplicationContext(), TRContactUs.class);
			startActivity(contactIntent);
			
			break;
			
		case R.id.menu_about_us:
			
			new AboutApplication("TR",this);
			
			break;
			
		case R.id.menu_rate_app:
			
			// Opens the app's store page; without an app for market: links, startActivity throws
			// and a short toast appears instead.
			Uri uri = Uri.parse("market://details?id=" + this.getPackageName() );
			Intent goToMarket = new Intent( Intent.ACTION_VIEW, uri);

			try {
			    startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
			    Toast.makeText(this, "Google Play Marketi Açamadı", Toast.LENGTH_SHORT ).show();
			}
			
			break;

		case R.id.menu_exit:
			// Shows the home screen like the Home key; this activity is not finished and stays in
			// its task.
			Intent startMain = new Intent(Intent.ACTION_MAIN);
			startMain.addCategory(Intent.CATEGORY_HOME);
			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startMain);
			
			break;

		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;

	}
	
}
