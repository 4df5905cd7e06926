/*
 * English home screen. onCreate labels seven buttons and makes each one start another screen: six
 * through action strings, and the currency converter by class with the language code "ENG" as an
 * extra. onResume plays the entrance animation on the container view before the activity resumes.
 * The options menu is inflated from mymenu, and its items are renamed and given icons by position.
 * onOptionsItemSelected switches to the Turkish home screen, opens the places or contact screens,
 * shows the about dialog, opens the store page or goes to the device home screen.
 */
package com.Main.CyprusTravelGuide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.MiriZo.CyprusTravelGuide.Currency_Converter_Main;
import com.Tortator.CyprusTravelGuide.ENGContactUs;

public class ENGMainpage extends Activity{
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 // The layout must hold all seven button ids. A missing one makes findViewById return
		 // null, and the setText call below then throws.
		 setContentView(R.layout.mainpage_eng);
		 
		 Button imagebutton_history = (Button) findViewById(R.id.imagebutton_history);
	     Button imagebutton_places = (Button) findViewById(R.id.imagebutton_places);
	     Button imagebutton_transport = (Button) findViewById(R.id.imagebutton_transport);
	     Button imagebutton_weather = (Button) findViewById(R.id.imagebutton_weather);
	     Button imagebutton_emergency = (Button) findViewById(R.id.imagebutton_emergency);
	     // It starts the ENGABOUT action, which ENGContactUs declares.
	     Button imagebutton_contact_us = (Button) findViewById(R.id.imagebutton_contact_us);
	     Button imagebutton_currency_converter = (Button) findViewById(R.id.imagebutton_currency_converter);
	     
	     // Labels set here replace whatever text the layout gives the buttons.
	     imagebutton_history.setText("About Cyprus");
	     imagebutton_places.setText("Places");
	     imagebutton_transport.setText("Transport");
	     imagebutton_weather.setText("Weather");
	     imagebutton_emergency.setText("Emergency Numbers");
	     imagebutton_contact_us.setText("Contact Us");
	     imagebutton_currency_converter.setText("Currency Converter"); 

	     imagebutton_history.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// An action-only intent needs an activity whose intent filter declares this
					// action. With none, startActivity throws ActivityNotFoundException, which is
					// not caught here.
					Intent intent=new Intent("com.Tortator.CyprusTravelGuide.ENGHISTORY");
					startActivity(intent);
					
				}
			});
	     imagebutton_places.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent=new Intent("com.Main.CyprusTravelGuide.ENGPLACESCITYSELECTION");
					startActivity(intent);
					
				}
			});
	     imagebutton_transport.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent=new Intent("com.Tortator.CyprusTravelGuide.ENGTRANSPORT");
					startActivity(intent);
					
				}
			});
	     imagebutton_weather.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent=new Intent("com.Weather.CyprusTravelGuide.ENGWEATHER");
					startActivity(intent);
					
				}
			});
	     imagebutton_emergency.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent=new Intent("com.Tortator.CyprusTravelGuide.ENGEMERGENCY");
					startActivity(intent);
					
				}
			});
	     imagebutton_contact_us.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent=new Intent("com.Tortator.CyprusTravelGuide.ENGABOUT");
					startActivity(intent);
					
				}
			});
	     imagebutton_currency_converter.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// The extra key "dilsecimi" carries the language code to the converter screen.
					Intent intent=new Intent(getApplicationContext(),Currency_Converter_Main.class);
					intent.putExtra("dilsecimi","ENG");
					startActivity(intent);
					
				}
			});

	}
	
	protected void onResume() {
		
		// The animation runs before super.onResume, on the view with id container.
		ActivitySwitcher.animationIn(findViewById(R.id.container), getWindowManager());
		
		super.onResume();
	}	

	/**
	 * Icons in menu order. Index i here goes with entry i of the string array and item i of the
	 * menu.
	 */
	int [] menuitemdrawable = {R.drawable.menu_turkce,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	
	  public boolean onCreateOptionsMenu(Menu menu){
		    //creating menu from XML resource
		    getMenuInflater().inflate(R.layout.mymenu, menu);
		    String[] menuitemarray= getResources().getStringArray(R.array.Menu_Item_ENG);
			  // Each array entry renames the menu item at the same index, so the array may hold at
			  // most six entries and the menu needs at least as many items. With six entries,
			  // items 0 to 5 get titles and icons.
			  for(int i = 0 ;i<menuitemarray.length;i++){
			      //change menu text
			      
			      menu.getItem(i).setTitle(menuitemarray[i]);
			      menu.getItem(i).setIcon(menuitemdrawable[i]);		     
			     }
		    //returning true, otherwise menu would not be shown
		    return true;    
		  }
		  
		//menu click actions  
		  @Override
		public boolean onOptionsItemSelected(MenuItem item) {
			  Intent intent;
		  	  boolean retVal = true;
		  	  switch (item.getItemId()) {
		  		  
		  	  case R.id.menu_language:
		  		// This screen is not finished, so Back from the Turkish screen returns here.
		  		intent = new Intent(getApplicationContext(),TRMainpage.class);
				startActivity(intent);
		  		  break;		    
		  		  
		  	  case R.id.menu_places:
			  		intent = new Intent(getApplicationContext(),ENGPlacesCitySelection.class);
					startActivity(intent);
			  		  break;
		  		
		  	  case R.id.menu_contact:
		  		intent = new Intent(getApplicationContext(),ENGContactUs.class);
				startActivity(intent);
		  		  break;
		      
		  	  case R.id.menu_about_us:               
		  		 // The constructor itself shows the dialog; the object is not kept.
		  		 new AboutApplication("ENG",this); 
			       break;
			  
		  	  case R.id.menu_rate_app:
		  			// Opens this app's page through the market scheme. If no app handles that
		  			// scheme, a short toast is shown instead.
		  			Uri uri=Uri.parse("market://details?id="+getPackageName());
		  			Intent goToMarket=new Intent(Intent.ACTION_VIEW,uri);
		  			try{
		  				startActivity(goToMarket);
		  			} catch(ActivityNotFoundException e){
		  				Toast.makeText(this, "Couldn't launch the market", Toast.LENGTH_SHORT).show();
		  			} 
		  		  break;
		  		  
		  	  case R.id.menu_exit:
		  			// Brings up the device home screen in a new task. This activity is not
		  			// finished; it only moves to the background.
		  			Intent startMain = new Intent(Intent.ACTION_MAIN);
		  			startMain.addCategory(Intent.CATEGORY_HOME);
		  			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  			startActivity(startMain);
			            break;
		  		  
		  	  default:
		  			// Any other item goes to the base class, and its result is returned.
		  			retVal = super.onOptionsItemSelected(item);
		  		  break;
		  	  }
				return retVal;
		  }

}
