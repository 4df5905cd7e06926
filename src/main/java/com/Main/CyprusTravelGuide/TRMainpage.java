/*
 * Turkish home screen, built like the English one. onCreate sets Turkish labels on seven buttons
 * and wires each to start a screen: six through action strings, and the currency converter by
 * class with "TR" as its language extra. onResume animates the container view in before the
 * activity resumes. The options menu takes its titles from the Turkish string array and its icons
 * from menuitemdrawable, both by position. onOptionsItemSelected handles the language switch back
 * to English, places, contact, the about dialog, the store page and the home screen.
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
import com.Dranofen.CyprusTravelGuide.TRContactUs;

public class TRMainpage extends Activity{
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 // Every button id looked up below must exist in this layout. A null from findViewById
		 // would make the setText calls throw.
		 setContentView(R.layout.mainpagetr);
		 
		 Button imagebutton_history = (Button) findViewById(R.id.imagebutton_history);
	     Button imagebutton_places = (Button) findViewById(R.id.imagebutton_places);
	     Button imagebutton_transport = (Button) findViewById(R.id.imagebutton_transport);
	     Button imagebutton_weather = (Button) findViewById(R.id.imagebutton_weather);
	     Button imagebutton_emergency = (Button) findViewById(R.id.imagebutton_emergency);
	     // It starts the TRABOUT action, which TRContactUs declares.
	     Button imagebutton_contact_us = (Button) findViewById(R.id.imagebutton_contact_us);
	     Button imagebutton_currency_converter = (Button) findViewById(R.id.imagebutton_currency_converter);
	     
	     // Labels are set in code and override any text the layout holds.
	     imagebutton_history.setText("K\u0131br\u0131s Hakk\u0131nda");
	     imagebutton_places.setText("Mekanlar");
	     imagebutton_transport.setText("Ula\u015f\u0131m");
	     imagebutton_weather.setText("Hava Durumu");
	     imagebutton_emergency.setText("Acil Numaralar");
	     imagebutton_contact_us.setText("\u0130leti\u015fim");
	     imagebutton_currency_converter.setText("D\u00f6viz \u00c7evirici");
	     
	     imagebutton_history.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This screen starts only if some activity's intent filter names this exact
				// action. Otherwise startActivity throws ActivityNotFoundException, which is not
				// caught here.
				Intent intent=new Intent("com.Dranofen.CyprusTravelGuide.TRHistory");
				startActivity(intent);
				
			}
		});
	     imagebutton_places.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent("com.Main.CyprusTravelGuide.TRPLACESCITYSELECTION");
				startActivity(intent);
				
			}
		});
	     imagebutton_transport.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent=new Intent("com.Dranofen.CyprusTravelGuide.TRTRANSPORT");
					startActivity(intent);
					
				}
			});
	     imagebutton_weather.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent=new Intent("com.Weather.CyprusTravelGuide.TRWEATHER");
					startActivity(intent);
					
				}
			});
	     imagebutton_emergency.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent=new Intent("com.Dranofen.CyprusTravelGuide.TREMERGENCY");
					startActivity(intent);
					
				}
			});
	     imagebutton_contact_us.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent=new Intent("com.Dranofen.CyprusTravelGuide.TRABOUT");
					startActivity(intent);
					
				}
			});
	     imagebutton_currency_converter.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent=new Intent(getApplicationContext(),Currency_Converter_Main.class);
					// "TR" under the key "dilsecimi" tells the converter screen which language to
					// use.
					intent.putExtra("dilsecimi","TR");
					startActivity(intent);
					
				}
			});

	}
	
	protected void onResume() {
		// Runs the entrance animation on the container view before super.onResume.
		ActivitySwitcher.animationIn(findViewById(R.id.container), getWindowManager());
		super.onResume();
	}	
	
	/**
	 * The first icon is the English flag item, since the first menu entry switches language. Order
	 * must match the menu and the string array by index.
	 */
	int [] menuitemdrawable = {R.drawable.menu_english,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	
	  public boolean onCreateOptionsMenu(Menu menu){
		    //creating menu from XML resource
		    getMenuInflater().inflate(R.layout.mymenu, menu);
		    String[] menuitemarray= getResources().getStringArray(R.array.Menu_Item_TR);
			  // The loop is driven by the string array's length, so that array may not outgrow the
			  // six icons or the menu's items. With six entries, each of items 0 to 5 gets a title
			  // and an icon.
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
		  		// TRMainpage is not finished, so Back from the English screen comes back here.
		  		intent = new Intent(getApplicationContext(),ENGMainpage.class);
				startActivity(intent);
		  		  break;		    
		  		  
		  	  case R.id.menu_places:
			  		intent = new Intent(getApplicationContext(),TRPlacesCitySelection.class);
					startActivity(intent);
			  		  break;
		  		
		  	  case R.id.menu_contact:
		  		intent = new Intent(getApplicationContext(),TRContactUs.class);
				startActivity(intent);
		  		  break;
		      
		  	  case R.id.menu_about_us:               
		  		 // Creating the object shows the dialog at once; nothing keeps a reference to it.
		  		 new AboutApplication("TR",this); 
			       break;
			  
		  	  case R.id.menu_rate_app:
		  			// Opens this package's store page through the market scheme. A missing handler
		  			// is caught and reported with a short Turkish toast.
		  			Uri uri=Uri.parse("market://details?id="+getPackageName());
		  			Intent goToMarket=new Intent(Intent.ACTION_VIEW,uri);
		  			try{
		  				startActivity(goToMarket);
		  			} catch(ActivityNotFoundException e){
		  				Toast.makeText(this, "Google Play Marketi A\u00e7amad\u0131", Toast.LENGTH_SHORT).show();
		  			} 
		  		  break;
		  		  
		  	  case R.id.menu_exit:
		  			// The home intent in a new task sends the app to the background without
		  			// finishing this activity.
		  			Intent startMain = new Intent(Intent.ACTION_MAIN);
		  			startMain.addCategory(Intent.CATEGORY_HOME);
		  			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  			startActivity(startMain);
			            break;
		  		  
		  	  default:
		  			// Any item not handled above falls through to the base class, whose result is
		  			// returned.
		  			retVal = super.onOptionsItemSelected(item);
		  		  break;
		  	  }
				return retVal;
		  }

}
