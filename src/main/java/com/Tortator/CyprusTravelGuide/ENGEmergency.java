/*
 * Lists 26 emergency and local service numbers as buttons and opens the phone dialer with the
 * number of the pressed button. The parallel arrays kurum and telefon are paired by index.
 * onCreate binds button i to entry i by looking its view up by name, and onClick maps the pressed
 * view back to that index. The options menu offers the same navigation as the other English
 * screens.
 */
package com.Tortator.CyprusTravelGuide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGPlacesCitySelection;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRMainpage;

public class ENGEmergency extends Activity implements OnClickListener{
	Button[] buttons;
	TextView[] textview_kurum_adi;
	TextView[] textview_kurum_tel;
	int[] menuitemdrawable={R.drawable.menu_turkce,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	/**
	 * Each number lines up by index with the name at the same position in kurum, so both arrays
	 * must keep the same length and order. onCreate sizes everything by kurum.length.
	 */
	String[] telefon={"155","199","177","112","158","166","03922283311","03922285441","03922253436","03922285221",
			"03923665310","03923665328","03923665514","03923664556","03928152014","03928152266","03928152223",
			"03928151884","03927142140","03927236329","03927142122","03927142018","03923712333","03923712319","03923712560","03923712521"};
	String[] kurum={"Police", "Fire Department", "Forest Fire", "Ambulance", "Coast guard", "Meteorology", "Nicosia Police", "Nicosia Hospital", "Nicosia Electricity", "Nicosia Municipality",
			"Famagusta Police", "Famagusta Hospital", "Famagusta Electricity", "Famagusta Municipality","Kyrenia Police", "Kyrenia Hospital", "Kyrenia Electricity", "Kyrenia Municipality",
			"Morphou Police", "Morphou Hospital", "Morphou Electricity", "Morphou Municipality","Trikomo Police", "Trikomo Hospital", "Trikomo Electricity", "Trikomo Municipality"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eng_emergency);
		
		
		// Button IDs are found by name, so the layout must define call_glossy1 through
		// call_glossy26. A missing one gives ID 0, findViewById returns null and setText throws.
		// The package passed is the R class's package, not this activity's. For i = 0 the ID name
		// is call_glossy1 and the label reads "Police 155".
		buttons = new Button[kurum.length];
		for (int i = 0; i < kurum.length; i++) {
			String buttonID = "call_glossy" + (i + 1);
			int resID = getResources().getIdentifier(buttonID, "id","com.Main.CyprusTravelGuide");
			buttons[i] = ((Button) findViewById(resID));
			buttons[i].setText(kurum[i]+ " " + telefon[i]);
			buttons[i].setTextColor(Color.BLACK);
			buttons[i].setOnClickListener(this);
		}
}

	/**
	 * Matches the clicked view's ID to find its index, then sends ACTION_DIAL with a tel: URI such
	 * as tel:155. That opens the dialer with the number filled in and leaves placing the call to
	 * the user, so no call permission is needed.
	 */
	public void onClick(View v) {
		String tel = null;
		String name =null;
		for (int i = 0; i < buttons.length; i++)
		{
			
			if (buttons[i].getId() == v.getId()) 
			{
				
				tel = "tel:" + telefon[i];
				name=kurum[i];
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse(tel));
				startActivity(callIntent);
				break;
			}
		}
		 // The toast is shown after the loop, using the name found there.
		 Toast.makeText(this, "Calling "+ name, Toast.LENGTH_SHORT).show();
		
	}
	
	 @Override
     public boolean onCreateOptionsMenu(Menu menu) {
      	// Inflate the menu; this adds items to the action bar if it is present.
      	getMenuInflater().inflate(R.layout.mymenu, menu);
      	String[] menuitemarray=getResources().getStringArray(R.array.Menu_Item_ENG);
   	
      	// Titles and icons are applied by position, so the string array must not be longer than
      	// the menu's items or the six icons.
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
       
   	  switch (item.getItemId()) 
   	    {
   	        
   	        // Goes to the home screen without finishing this activity.
   	        case R.id.menu_exit:
   	        {
   	        	Intent startMain = new Intent(Intent.ACTION_MAIN);
   	            
   	            startMain.addCategory(Intent.CATEGORY_HOME);
   	           
   	            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   	            startActivity(startMain);
   	            break;
   	        }
   	        case R.id.menu_language:
   	        {
   	        	Intent languageIntent = new Intent(getApplicationContext(),
			 						TRMainpage.class);

			 					startActivity(languageIntent);
   	        	break;
   	        	
   	        }
   	        case R.id.menu_places:
       	 	{
       	 		
       	 		Intent placesIntent=new Intent (getApplicationContext(),ENGPlacesCitySelection.class);
       	 		startActivity(placesIntent);
       	 		break;
       	 		
       	 	}
   	        
   	        case R.id.menu_contact:
       	 	{
       	 		
       	 		Intent contactIntent=new Intent (getApplicationContext(),ENGContactUs.class);
       	 		startActivity(contactIntent);
       	 		break;
       	 		
       	 	}
   	        case R.id.menu_about_us:
   	        {
   	        	new AboutApplication("ENG",this);
   	        	break;
   	        	
   	        }
   	        // If no app handles the market link, a toast is shown in place of a crash.
   	        case R.id.menu_rate_app:
   	        {
   	        	Uri uri = Uri.parse("market://details?id="+ this.getPackageName());
   	        	Intent goToMarket = new Intent( Intent.ACTION_VIEW,uri);
   				try 
   				{
   					startActivity(goToMarket);
   				} 
   				catch (ActivityNotFoundException e) 
   				{
   					Toast.makeText(this, "Couldn't launch the market", Toast.LENGTH_SHORT).show();
   				}
   				 
   	        	break;
   	        	
   	        }

   	        default:
   	            return super.onOptionsItemSelected(item);
   	    }
   	    return true;
       
     }
}
