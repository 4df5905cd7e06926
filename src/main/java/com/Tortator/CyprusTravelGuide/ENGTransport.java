/*
 * Lists nine transport companies, each with a web-link button and a phone button. The company data
 * sits in parallel arrays indexed the same way. onCreate finds each button by building its
 * resource name, then sets its label and this activity as its listener. onClick maps the pressed
 * button's id back to a company index, opens the site or the dialer, and then shows a toast naming
 * the company. The options menu behaves as on the other English screens.
 */
package com.Tortator.CyprusTravelGuide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGPlacesCitySelection;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRMainpage;

public class ENGTransport extends Activity implements OnClickListener {
	/**
	 * Icon i goes to menu item i, so this needs at least as many entries as Menu_Item_ENG.
	 */
	int[] menuitemdrawable = { R.drawable.menu_turkce, R.drawable.menu_places,
			R.drawable.menu_contact, R.drawable.menu_about_us,
			R.drawable.menu_rate, R.drawable.menu_exit, };

	/**
	 * Index i here and in weblinkstring, sirketadi and sirkettel describes the same company;
	 * weblinks.length sizes and bounds both button arrays.
	 */
	String[] weblinks = { "http://www.turkishairlines.com/en-tr/",
			"http://www.anadolujet.com/aj-en/",
			"http://www.atlasjet.com/AtlasjetWeb/atlasjet.kk?lang=EN",
			"https://www.onurair.com.tr/secure/sales1.aspx?gclid=CInE6KGW1rUCFclZ3godAxUAHA",
			"http://www.flypgs.com/en/default.aspx",
			"http://www.sunexpress.com/en", "http://www.fergun.net/",
			"http://www.akgunler.com.tr/english.htm",
			"http://www.filoshipping.com/main/default.asp" };

	// weblink buttons
	Button weblinkbuttons[];

	// telcall buttons
	Button telcallbuttons[];

	/**
	 * Short text shown on the web buttons, in the same order as weblinks.
	 */
	String[] weblinkstring = { "www.turkishairlines.com", "www.anadolujet.com",
			"www.atlasjet.com", "www.onurair.com.tr", "www.flypgs.com",
			"www.sunexpress.com", "www.fergun.net", "www.akgunler.com.tr",
			"www.filoshipping.com" };

	/**
	 * Company names used only in the toasts.
	 */
	String[] sirketadi = { "Turkish Airlines", "AnadoluJet", "Atlas Jet",
			"Onur Air", "Pegasus Airlines", "SunExpress", "Fergün Denizcilik",
			"Akgunler Shipping", "Filo Shipping" };

	/**
	 * Each number is shown on its button and dialed as a "tel:" URI.
	 */
	String[] sirkettel = { "02124440849", "02124442538", "08502220000",
			"08502106687", "08502500737", "02124440797", "03928151770",
			"03928156002", "03928153941" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the lookups below can find the buttons.
		setContentView(R.layout.engtransport);

		// create the button array
		weblinkbuttons = new Button[weblinks.length];

		// initialize weblink buttons
		for (int index = 0; index < weblinks.length; index++) {
			// Example: index 0 builds "web1"; getIdentifier returns 0 when no such id exists in
			// that package, so the layout must hold web1 through web9.
			String buttonID = "web" + (index + 1);
			int resID = getResources().getIdentifier(buttonID, "id",
					"com.Main.CyprusTravelGuide");
			weblinkbuttons[index] = ((Button) findViewById(resID));
			weblinkbuttons[index].setText(weblinkstring[index]);
			weblinkbuttons[index].setTextColor(Color.BLACK);
			weblinkbuttons[index].setOnClickListener(this);
		}

		// create the button array
		telcallbuttons = new Button[weblinks.length];

		// initialize telcall buttons
		for (int index = 0; index < weblinks.length; index++) {
			// Same scheme as the web buttons: index 2 resolves "sirket_call3".
			String buttonID = "sirket_call" + (index + 1);
			int resID = getResources().getIdentifier(buttonID, "id",
					"com.Main.CyprusTravelGuide");
			telcallbuttons[index] = ((Button) findViewById(resID));
			telcallbuttons[index].setText(sirkettel[index]);
			telcallbuttons[index].setTextColor(Color.BLACK);
			telcallbuttons[index].setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		int i;

		// set event on web link
		for (i = 0; i < weblinkbuttons.length; i++) {

			// The id is matched against each pair, and the loop keeps going after a match.
			if (weblinkbuttons[i].getId() == v.getId()) {
				// using implicit intent to open web site
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);

				myWebLink.setData(Uri.parse(weblinks[i]));
				startActivity(myWebLink);
			} else if (telcallbuttons[i].getId() == v.getId()) {
				// Example: the third phone button gives "tel:" plus sirkettel[2].
				String calling = "tel:" + sirkettel[i];

				// using implicit intent to call a phone number
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse(calling));
				startActivity(callIntent);
			}

		}

		// tell the user which web site is opened or which company is called
		for (i = 0; i < weblinkbuttons.length; i++) {
			// The match is repeated here so the toast comes after the activity has started.
			if (weblinkbuttons[i].getId() == v.getId()) {
				Toast.makeText(this,
						"Openning " + sirketadi[i] + "'s Web Site",
						Toast.LENGTH_SHORT).show();
			} else if (telcallbuttons[i].getId() == v.getId()) {
				Toast.makeText(this, "Calling " + sirketadi[i],
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		// Inflates the shared menu, whose titles and icons are then replaced by index.
		inflater.inflate(R.layout.mymenu, menu);

		String[] menuitemarray = getResources().getStringArray(
				R.array.Menu_Item_ENG);

		for (int index = 0; index < menuitemarray.length; index++) {
			menu.getItem(index).setTitle(menuitemarray[index]);
			menu.getItem(index).setIcon(menuitemdrawable[index]);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_language:
			// creating Intent and Starting activity
			intent = new Intent(getApplicationContext(), TRMainpage.class);
			startActivity(intent);
			return true;
		case R.id.menu_places:
			// creating Intent and Starting activity
			intent = new Intent(getApplicationContext(),
					ENGPlacesCitySelection.class);
			startActivity(intent);
			return true;
		case R.id.menu_contact:
			intent = new Intent(getApplicationContext(), ENGContactUs.class);
			startActivity(intent);
			return true;
		case R.id.menu_about_us:
			new AboutApplication("ENG", this);
			return true;
		case R.id.menu_rate_app: {
			// If no store app handles the market link, the catch shows a toast.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Couldn't launch the market",
						Toast.LENGTH_SHORT).show();
			}
		}
			return true;
		case R.id.menu_exit: {
			// Shows the home screen, leaving this activity in its task.
			Intent startMain = new Intent(Intent.ACTION_MAIN);
			startMain.addCategory(Intent.CATEGORY_HOME);
			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startMain);
		}
			return true;
		default:
			// Unhandled ids fall through to the superclass.
			return super.onOptionsItemSelected(item);
		}
	}
}
