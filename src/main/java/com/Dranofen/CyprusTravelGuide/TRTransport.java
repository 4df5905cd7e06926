/*
 * Lists nine transport companies, each with a web button labelled by a short address and a call
 * button labelled by its phone number, both found through view ids built from names. onCreate
 * fills weblinkbuttons and telcallbuttons. onClick finds the index the clicked view belongs to,
 * opens the matching web address or the dialer, then shows a toast with that company's name. The
 * four string arrays are parallel: index i in weblinks, weblinkstring, sirketadi and sirkettel
 * describes the same company. The options menu works the same way as in TRHistory.
 */
package com.Dranofen.CyprusTravelGuide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGMainpage;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRPlacesCitySelection;

public class TRTransport extends Activity implements View.OnClickListener {


	/**
	 * Filled in onCreate and indexed in step, so button i in each array belongs to company i.
	 */
	Button weblinkbuttons[],telcallbuttons[];
	int menuitemdrawable[]={
			R.drawable.menu_english,
			R.drawable.menu_places,
			R.drawable.menu_contact,
			R.drawable.menu_about_us,
			R.drawable.menu_rate,
			R.drawable.menu_exit
	};

	/**
	 * Full addresses opened on click; weblinkstring holds the shorter labels shown on the same
	 * buttons.
	 */
	String  weblinks[]={"http://www.turkishairlines.com/tr-tr/","http://www.anadolujet.com/aj-tr/","http://www.atlasjet.com/AtlasjetWeb/atlasjet.kk?lang=TR",
			"https://www.onurair.com.tr/secure/sales1.aspx?gclid=CInE6KGW1rUCFclZ3godAxUAHA",
			"http://www.flypgs.com/default.aspx",
			"http://www.sunexpress.com/tr",
			"http://www.fergun.net/",
			"http://www.akgunler.com.tr/turkce.htm",
			"http://www.filoshipping.com/main/default.asp"
	};
	String weblinkstring[]={"www.turkishairlines.com","www.anadolujet.com","www.atlasjet.com","www.onurair.com.tr",
			"www.flypgs.com", "www.sunexpress.com", "www.fergun.net", "www.akgunler.com.tr", "www.filoshipping.com", 
	};
	String sirketadi[]={"Turk Hava Yolları","AnadoluJet", "Atlas Jet", "Onur Air", "Pegasus", "SunExpress", "Fergün Denizcilik", "Akgunler Denizcilik", "Filo Denizcilik"};
	/**
	 * Shown as button labels and passed to the dialer as tel: URIs.
	 */
	String sirkettel[]={"02124440849","02124442538","08502220000","08502106687","08502500737","02124440797","03928151770","03928156002","03928153941"};


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trtransport);

		weblinkbuttons=new Button[weblinks.length];

		for(int i=0;i<weblinks.length;i++)
		{
			String buttonID = "web"+(i+1);
			// Ids are resolved by name, so i = 0 looks up "web1". The package given is the R
			// class's, not this class's. A name missing from the layout yields 0, findViewById
			// then returns null, and setText throws.
			int resID = getResources().getIdentifier(buttonID, "id", "com.Main.CyprusTravelGuide");

			weblinkbuttons[i]=(Button)findViewById(resID);
			weblinkbuttons[i].setText(weblinkstring[i]);
			weblinkbuttons[i].setTextColor(Color.BLACK);
			weblinkbuttons[i].setOnClickListener(this);
		}

		// Sized by weblinks.length, so sirkettel must hold at least as many entries as weblinks.
		telcallbuttons=new Button[weblinks.length];

		for(int i=0;i<weblinks.length;i++)
		{
			String buttonID = "sirket_call"+(i+1);
			int resID = getResources().getIdentifier(buttonID, "id", "com.Main.CyprusTravelGuide");

			telcallbuttons[i]=(Button)findViewById(resID);
			telcallbuttons[i].setText(sirkettel[i]);
			telcallbuttons[i].setTextColor(Color.BLACK);
			telcallbuttons[i].setOnClickListener(this);
		}

	}



	@Override
	public void onClick(View v) {
		int i;


		// Compares the clicked id against each web button first, then against the call button at
		// the same index. A view in neither array does nothing.
		for( i=0;i<weblinkbuttons.length;i++)
		{

			if(weblinkbuttons[i].getId()==v.getId())
			{
				Intent myWebLink= new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse(weblinks[i]));
				startActivity(myWebLink);

			}
			else if(telcallbuttons[i].getId()==v.getId())
			{
				String calling = "tel:"+sirkettel[i];
				// ACTION_DIAL opens the dialer with the number filled in and leaves placing the
				// call to the user.
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse(calling));
				startActivity(callIntent);  
			}
		}
		// A second pass repeats the match only to show the toast, after the intent has already
		// been started.
		for( i=0;i<weblinkbuttons.length;i++)
		{

			if(weblinkbuttons[i].getId()==v.getId())
			{Toast.makeText(this, "Openning "+sirketadi[i]+"'s Web Site", Toast.LENGTH_SHORT).show();

			}
			else if(telcallbuttons[i].getId()==v.getId())
			{Toast.makeText(this, "Calling "+sirketadi[i], Toast.LENGTH_SHORT).show();

			}
		}


	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.layout.mymenu, menu);
		// Titles and icons are set by position, so the string array must not outnumber the menu
		// items or the six drawables.
		String[] menuitemarray=getResources().getStringArray(R.array.Menu_Item_TR);
		for(int i=0;i<menuitemarray.length;i++){
			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);
			
		}

		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

		switch (item.getItemId()) {


		case R.id.menu_language:

			Intent languageIntent = new Intent(getApplicationContext(), ENGMainpage.class );
			startActivity(languageIntent);

			return true;

		case R.id.menu_places:

			Intent placesIntent = new Intent(getApplicationContext(), TRPlacesCitySelection.class );
			startActivity(placesIntent);

			return true;

		case R.id.menu_contact:

			Intent contactIntent = new Intent(getApplicationContext(), TRContactUs.class );
			startActivity(contactIntent);

			return true;
		case R.id.menu_about_us:

			new AboutApplication("TR",this);

			return true;

		case R.id.menu_rate_app:

			// If no installed app handles the market URI, the exception is caught and a toast is
			// shown instead.
			Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Google Play Marketi Açamadı",
						Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_exit:

			// Sends the user to the home screen; this activity stays alive in its task.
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
