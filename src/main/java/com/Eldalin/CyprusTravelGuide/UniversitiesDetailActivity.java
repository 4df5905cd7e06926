/*
 * Shows one university's details, passed in as intent extras, and lets the user act on them.
 * onCreate reads the extras and picks the ENG or TR text set from "dilsecimi". It fills the views,
 * starts the image load and wires four buttons that start map, dial and browser intents. The
 * options menu reads menuitemarray and menuitemdrawable, which only onCreate fills, so it depends
 * on onCreate having run first. onOptionsItemSelected branches on the same language code to choose
 * its target screens.
 */
package com.Eldalin.CyprusTravelGuide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoadingListener;

import java.util.List;

public class UniversitiesDetailActivity extends Activity {

	private TextView name,information;
	private Button callbutton,mailbutton,navigation_url,web_button,show_all_places;
	/**
	 * The language code from the intent, plus the localized texts that onCreate assigns for that
	 * language.
	 */
	String get_place_name,dilsecimi,loadmorebuttoncheck,wifiayarlariexpl,wifiayarlariyes,wifiayarlarititle,
	rateappstring,wifiayarlarino,nonumberfoundstring;
	private ProgressBar pbar;
	private ImageView imgView;
	private ImageLoader imageLoader ;
	private DisplayImageOptions options;
	String[] menuitemarray;
	
	/**
	 * Icons are matched by index with the titles in menuitemarray. The TR branch of onCreate
	 * replaces index 0, so the language item shows the icon for the other language.
	 */
	int[] menuitemdrawable={R.drawable.menu_turkce, R.drawable.menu_places,R.drawable.menu_contact,
							R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	final Context context = this;
	
	Drawable star_0 = null;
	Drawable star_1 = null;
	Drawable star_2 = null;
	Drawable star_3 = null;
	Drawable star_4 = null;
	Drawable star_5 = null;
	
	List<Places> arrayOfList;  

	ListView ptvlistview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.univercities_detail);
		
		callbutton = (Button) findViewById(R.id.uni_call_button);
		mailbutton =(Button) findViewById(R.id.email_button);
		pbar = (ProgressBar)findViewById(R.id.pbardesc_places);
		name=(TextView) findViewById(R.id.univercities_name);
		information=(TextView) findViewById(R.id.univercities_information);
		navigation_url=(Button) findViewById(R.id.navigation_urla);
		show_all_places=(Button) findViewById(R.id.show_all_places);
		imgView =(ImageView)findViewById(R.id.places_hotel_image);
		web_button=(Button) findViewById(R.id.web_button);
		
		
		// Every later read goes through this bundle, including reads at click time inside the
		// listeners. The intent must carry extras, because getExtras returns null when it has
		// none.
		Bundle extras = getIntent().getExtras();
		
		
		
		web_button.setText(extras.getString("web"));
		mailbutton.setText(extras.getString("email"));
		dilsecimi=extras.getString("dilsecimi");
		
		callbutton.setText(extras.getString("tel"));
		
		
		// Only "ENG" and "TR" are matched, case-insensitively. The title comes from "name" or
		// "name_TR" accordingly, so with any other code get_place_name stays null.
		if(dilsecimi.equalsIgnoreCase("ENG")){
			wifiayarlarititle="No internet Connection Found";
			wifiayarlariexpl="Would you like to open wifi";
			wifiayarlariyes="Yes";
			rateappstring="Couldn't launch the market";
			menuitemarray=this.getResources().getStringArray(R.array.Menu_Item_ENG);
			wifiayarlarino="No";
			nonumberfoundstring="No number found !!!";
			navigation_url.setText("Drive Me");
			show_all_places.setText("Show All Univercities On The Map");
			get_place_name=extras.getString("name");
		}else if(dilsecimi.equalsIgnoreCase("TR")){
			// Swaps the first menu icon so the language item points at the language not currently
			// in use.
			menuitemdrawable[0]=R.drawable.menu_english;
			wifiayarlarititle="\u0130nternet ba\u011flant\u0131s\u0131 bulunamad\u0131";
			wifiayarlariexpl="Wifi açmak ister misiniz?";
			rateappstring="Google Play Marketi A\u00e7amad\u0131";
			menuitemarray=this.getResources().getStringArray(R.array.Menu_Item_TR);
			wifiayarlariyes="Evet";
			nonumberfoundstring="Numara bulunamad\u0131 !!!";
			wifiayarlarino="Hay\u0131r";
			navigation_url.setText("Yol Tarifi");
			show_all_places.setText("Tüm Üniversiteleri Haritada Göster");
			get_place_name=extras.getString("name_TR");
		}
		
		name.setText(get_place_name);
		// The progress bar is not touched here; the loader's callbacks in loadImageFromURL show
		// and hide it.
		loadImageFromURL(extras.getString("icon_url"));
		information.setText(extras.getString("information"));
		
		show_all_places.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens a fixed Google Maps link. If the Maps app is installed, the intent is
				// pinned to its MapsActivity; otherwise ACTION_VIEW lets the system choose any
				// handler for the link.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps/ms?hl=tr&ptab=2&ie=UTF8&oe=UTF8&msa=0&msid=205378855955786498420.0004dd781f08bf8804207"));
			 	if (isAppInstalled("com.google.android.apps.maps")) {
			 		intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
			 	}
			 	startActivity(intent);
				
				
			}
			// getPackageInfo throws NameNotFoundException when the package is absent. Reaching the
			// next line therefore means it is installed. The navigation listener repeats this
			// helper.
			private boolean isAppInstalled(String packageName) {
				PackageManager pm = getApplicationContext().getPackageManager();
				boolean installed = false;
				try {
					pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
					installed = true;
				} catch (PackageManager.NameNotFoundException e) {
					installed = false;
				}
				return installed;
			}
		});
		
		
		navigation_url.setOnClickListener(new View.OnClickListener() {
			// Read once, when onCreate builds this listener, not on each click.
			String navigation_url_string =extras.getString("navigation_url");
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(navigation_url_string));
			 	if (isAppInstalled("com.google.android.apps.maps")) {
			 		intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
			 	}
			 	startActivity(intent);
				
		    }
			private boolean isAppInstalled(String packageName) {
				PackageManager pm = getApplicationContext().getPackageManager();
				boolean installed = false;
				try {
					pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
					installed = true;
				} catch (PackageManager.NameNotFoundException e) {
					installed = false;
				}
				return installed;
			}
		});


		callbutton.setOnClickListener(new View.OnClickListener() {
			// Built once at listener creation; for a tel extra of "123" the URI is "tel:123".
			String calling="tel:"+extras.getString("tel");
			public void onClick(View v) {
				// The literal "no", in any case, marks a missing number and shows a toast.
				// ACTION_DIAL only opens the dialer with the number filled in; it does not place
				// the call.
				if(extras.getString("tel").equalsIgnoreCase("no")){
					Toast.makeText(UniversitiesDetailActivity.this, nonumberfoundstring, Toast.LENGTH_SHORT).show();
				
				}else{
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse(calling));
				context.startActivity(callIntent);
				}
			}
		});

		web_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);  
				// The web extra is parsed as-is, so it must carry a scheme such as http for a
				// browser to resolve it.
				myWebLink.setData(Uri.parse(extras.getString("web")));  
				startActivity(myWebLink);  
				
			}
		});


	}

	/**
	 * Options show the profile drawable both while loading and when the URL is empty, and cache in
	 * memory and on disk. The singleton ImageLoader is then initialised with its default
	 * configuration before the image is displayed into imgView.
	 */
	private void loadImageFromURL(String url) {
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.profile)
				.showImageForEmptyUrl(R.drawable.profile)
				.cacheInMemory()
				.cacheOnDisc()
				.build();

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// The bar is visible only between start and end of the load; completion and failure both
		// hide it. INVISIBLE keeps the bar's layout space.
		imageLoader.displayImage(url, imgView, options, new ImageLoadingListener() {
			@Override
			public void onLoadingComplete() {

				pbar.setVisibility(View.INVISIBLE) ;
			}

			@Override
			public void onLoadingFailed() {
				pbar.setVisibility(View.INVISIBLE) ;

			}

			@Override
			public void onLoadingStarted() {
				pbar.setVisibility(View.VISIBLE);  
			}


		});

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.layout.mymenu, menu);
		// Titles and icons are set by position, so item order in mymenu must match both Menu_Item
		// arrays and menuitemdrawable. The loop runs menuitemarray.length times; menuitemdrawable
		// holds six entries.
		for(int i=0;i<menuitemarray.length;i++){
			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);
		}
		
			return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		// The two branches differ only in targets. The language item opens the other language's
		// main page, places and contact open that language's screens, and About gets the language
		// code.
		if(dilsecimi.equalsIgnoreCase("ENG")){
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
			 // Brings up the home screen in a new task; this activity is not finished, only moved
			 // to the background.
			 Intent startMain = new Intent(Intent.ACTION_MAIN);
			    startMain.addCategory(Intent.CATEGORY_HOME);
			    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    startActivity(startMain);
			return true;

		default: 
			break;
		}

	}
	else if(dilsecimi.equalsIgnoreCase("TR")){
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
			new AboutApplication("TR",this);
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
		// Unmatched item ids, and language codes other than ENG or TR, fall through to the
		// superclass.
		return super.onOptionsItemSelected(item);
}
}
