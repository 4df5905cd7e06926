/*
 * Shows one place's detail screen from the intent extras (name, information, icon_url,
 * navigation_url, dilsecimi) and loads that place's user comments from a web service one page at a
 * time. onCreate picks English or Turkish texts from dilsecimi, builds the comment URL from an
 * encoded place name, and starts MyTask only when a network is available. MyTask fetches a page on
 * a background thread into arrayOfList, and onPostExecute either installs a new adapter or reacts
 * to an empty page. firstrow, secondrow and loadmorebuttoncheck are shared between the load-more
 * button and MyTask to control paging and what an empty result means. The remaining buttons and
 * the options menu open the map, the review form, other screens or the store.
 */
package com.Eldalin.CyprusTravelGuide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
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

public class PlacesVisitDetailActivity extends Activity {

	private ImageView imgView;
	private TextView name;
	private TextView information;
	private Button navigation_url;
	private Button show_all_places;
	private ProgressBar pbar;
	private Button write_review;
	private TextView userreviews;

	/**
	 * Only "ENG" and "TR" (any case) set the texts below; any other value leaves them and
	 * menuitemarray null.
	 */
	String dilsecimi;
	String wifiayarlarititle;
	String wifiayarlariexpl;
	String wifiayarlariyes;
	String wifiayarlarino;
	/**
	 * "2" for English and "1" for Turkish; sent with every comment request and passed on to
	 * WriteReview.
	 */
	String language_ID;
	String nodatafoundstring;
	String nomorecommentstring;
	String loadingstring;
	String loadmorebuttontext;
	String rateappstring;

	/**
	 * Holds "first" until the load-more button is pressed, then "second"; onPostExecute reads it
	 * to decide whether an empty page closes the screen or only shows a toast.
	 */
	String loadmorebuttoncheck;

	String[] menuitemarray;
	/**
	 * Index-aligned with the items inflated from mymenu; the Turkish branch swaps index 0 to the
	 * English icon. The array is created per instance, so the swap does not affect other screens.
	 */
	int[] menuitemdrawable = {R.drawable.menu_turkce,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,
			R.drawable.menu_rate,R.drawable.menu_exit
	};

	//listview variables
	ListView ptvlistview;
	/**
	 * Written by doInBackground and read in onPostExecute; each finished page replaces it, and a
	 * new adapter is built from that list alone.
	 */
	List<Places> arrayOfList;

	//first custom alertdialog start
	final Context context = this;
	//first custom alertdialog finish


	//loadimage start***************************************
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	//loadimage finish***************************************

	//define star values
	Drawable star_0 = null;
	Drawable star_1 = null;
	Drawable star_2 = null;
	Drawable star_3 = null;
	Drawable star_4 = null;
	Drawable star_5= null;

	/**
	 * Row bounds sent to the service. The first request asks for 0 to 10; each load-more press
	 * sets firstrow to secondrow + 1 and adds 10 to secondrow, giving 11 to 20, then 21 to 30.
	 */
	private int firstrow = 0;
	private int secondrow = 10;

	String get_place_name;
	/**
	 * The encoded place name, both row bounds and language_ID are appended to this query string
	 * for each request.
	 */
	String UserCommentUrl = "http://webservice.example/NorthCyprusTravelGuideWebService.asmx/ReturnUserComment?place_name=";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.places_places_visit_detail);
		pbar = (ProgressBar)findViewById(R.id.pbardesc_places);
		name = (TextView)findViewById(R.id.places_places_visit_name);
		information = (TextView)findViewById(R.id.places_places_visit_information);
		navigation_url = (Button)findViewById(R.id.navigation_urla);
		show_all_places = (Button)findViewById(R.id.show_all_places);
		write_review = (Button)findViewById(R.id.write_review_ptv);
		imgView = (ImageView)findViewById(R.id.places_hotel_image);
		ptvlistview = (ListView)findViewById(R.id.listview_ptv_user_comment);
		userreviews = (TextView)findViewById(R.id.kullaniciyorumlari);

		star_0 = getResources().getDrawable(R.drawable.user_rate_0);
		star_1 = getResources().getDrawable(R.drawable.user_rate_1);
		star_2 = getResources().getDrawable(R.drawable.user_rate_2);
		star_3 = getResources().getDrawable(R.drawable.user_rate_3);
		star_4 = getResources().getDrawable(R.drawable.user_rate_4);
		star_5= getResources().getDrawable(R.drawable.user_rate_5);

		// The intent must carry extras with a non-null "dilsecimi"; otherwise a
		// NullPointerException follows at equalsIgnoreCase.
		Bundle b = getIntent().getExtras();
		dilsecimi = b.getString("dilsecimi");
		
		if (dilsecimi.equalsIgnoreCase("ENG")) {

			menuitemarray = getResources().getStringArray(R.array.Menu_Item_ENG);
			wifiayarlarititle = "No internet Connection Found";
			wifiayarlariexpl = "Would you like to open wifi";
			wifiayarlariyes = "Yes";
			wifiayarlarino = "No";
			language_ID= "2";
			nodatafoundstring = "No data found from web!!!";
			nomorecommentstring = "No more comment found on the web!!!";
			loadingstring = "Loading ...";
			loadmorebuttontext = "Load More User Comment";
			rateappstring = "Couldn't launch the market";
			navigation_url.setText("Drive Me");
			show_all_places.setText("Show All Places On The Map");
			write_review.setText("Write Review");
			userreviews.setText("User Reviews");

		}

		else if (dilsecimi.equalsIgnoreCase("TR")) {
			menuitemdrawable[0] = R.drawable.menu_english;
			menuitemarray = getResources().getStringArray(R.array.Menu_Item_TR);
			wifiayarlarititle = "İnternet bağlantısı bulunamadı";
			wifiayarlariexpl = "Wifi açmak ister misiniz?";
			wifiayarlariyes = "Evet";
			wifiayarlarino = "Hayır";
			language_ID= "1";
			rateappstring = "Google Play Marketi Açamadı";
			nodatafoundstring = "Veri Bulunamadı!!!";
			nomorecommentstring = "Daha Fazla Kullanıcı Yorumu Bulunamadı!!!";
			loadingstring = "Yükleniyor ...";
			loadmorebuttontext = "Daha Fazla Kullanıcı Yorumu Göster";
			navigation_url.setText("Yol Tarifi");
			show_all_places.setText("Tüm Yerleri Haritada Göster");
			write_review.setText("Yorum Yaz");
			userreviews.setText("Kullanıcı Yorumları");
		}

		//Creating Dynamic Button
		Button loadmorebutton = new Button(this);
		//Add drawable to button
		loadmorebutton.setBackgroundDrawable(getResources().getDrawable(R.drawable.placesbuttonsimage));
		loadmorebutton.setBackgroundDrawable(getResources().getDrawable(R.drawable.placesbuttonsimage));
		loadmorebutton.setTypeface(null,Typeface.BOLD_ITALIC);
		loadmorebutton.setTextColor(Color.BLACK);
		loadmorebutton.setText(loadmorebuttontext);

		name.setText(b.getString("name"));
		//this characters need to be change to work parse website
		String[] special_char = {" ","&","ğ","Ğ","ü","Ü","ı","İ","ş","Ş","ç","Ç","ö","Ö"};

		//this character need to be changed to placenamecharacters for user comment url
		//"%20" is space
		String[] uni_codes = { "%20","%26","%C4%9F","%C4%9E","%C3%BC","%C3%9C","%C4%B1","%C4%B0","%C5%9F","%C5%9E","%C3%A7","%C3%87","%C3%B6","%C3%96"};
		get_place_name = b.getString("name");

		// replaceAll takes a regular expression, but none of these characters is a regex
		// metacharacter and the replacements contain no $ or backslash, so every match is swapped
		// literally.
		for ( int i = 0; i < special_char.length; i++) {
			if(get_place_name.contains(special_char[i])){
				get_place_name = get_place_name.replaceAll(special_char[i],uni_codes[i]);
			}
		}
		information.setText(b.getString("information"));
		// The footer is added before any adapter is set, which older Android versions require for
		// addFooterView.
		ptvlistview.addFooterView(loadmorebutton);

		// Must be set before the first task runs so an empty first page closes the screen.
		loadmorebuttoncheck = "first";

		// Comments are requested only here and from the load-more button. Without a network, a
		// non-cancelable dialog offers the Wi-Fi settings screen or closes this activity.
		if (Utils.isNetworkAvailable(PlacesVisitDetailActivity.this)){

			new MyTask().execute(UserCommentUrl+get_place_name+"&first_row_number="+firstrow+"&second_row_number="+secondrow+"&language_ID="+language_ID);

		}
		//if there are no wifi
		else {

			//////////////////////Wifi kapalı olduğunda AlertDialog Ekranının Açılmas için Başlangıç/////////////////////////////////////
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			// set title
			alertDialogBuilder.setTitle(wifiayarlarititle);
			// set dialog message
			alertDialogBuilder
			.setMessage(wifiayarlariexpl)
			.setCancelable(false)
			.setPositiveButton(wifiayarlariyes,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// open the wifi settings screen
					Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
					PlacesVisitDetailActivity.this.startActivity(intent);
				}
			})
			.setNegativeButton(wifiayarlarino,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// close the current activity
					PlacesVisitDetailActivity.this.finish();
				}
			});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
			//////////////////////Wifi kapalı olduğunda AlertDialog Ekranının Açılmas için Bitiş/////////////////////////////////////

		}	

		loadmorebutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Advances the page before building the URL; for example, from 0/10 the next
				// request asks for rows 11 to 20.
				firstrow = secondrow + 1;
				secondrow = secondrow + 10;
				new MyTask().execute(UserCommentUrl+get_place_name+"&first_row_number="+firstrow+"&second_row_number="+secondrow+"&language_ID="+language_ID);
				// Set after execute yet still before the result is handled, because onPostExecute
				// runs on the UI thread only after this handler returns.
				loadmorebuttoncheck = "second";

			}
		});


		loadImageFromURL(b.getString("icon_url"));

		//if user want to write a review, we need to use this values !!!

		write_review.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				// Passes the raw, unencoded name and the current language on to the review form;
				// note the key is "Dil_secimi" here rather than "dilsecimi".
				Intent sendintent = new Intent(getApplicationContext(), WriteReview.class);
				sendintent.putExtra("Place_name",b.getString("name"));
				sendintent.putExtra("Language_ID",language_ID);
				sendintent.putExtra("icon_url",b.getString("icon_url"));
				sendintent.putExtra("Dil_secimi",dilsecimi);

				startActivity(sendintent);

			}
		});


		show_all_places.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Opens a fixed shared map; when Google Maps is installed the intent targets its
				// activity directly, otherwise any app handling the URL may open it.
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("https://maps.google.com/maps/ms?hl=tr&ptab=2&ie=UTF8&oe=UTF8&msa=0&msid=205378855955786498420.0004dd7881d6d298c84a5"));
				if(isAppInstalled("com.google.android.apps.maps")){
					intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
				}
				startActivity(intent);
			}
			// getPackageInfo throws NameNotFoundException when the package is absent, which maps
			// to false.
			private boolean isAppInstalled(String packageName) {
				PackageManager pm = getApplicationContext().getPackageManager();
				boolean app_installed = false;
				try {
					pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
					app_installed = true;
				}
				catch (PackageManager.NameNotFoundException e) {
					app_installed = false;
				}
				return app_installed ;
			}
		});

		navigation_url.setOnClickListener(new View.OnClickListener() {

			// Read once when the listener is created, not on each click.
			String navigation_url_string = b.getString("navigation_url");

			public void onClick(View v) {
				
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(navigation_url_string));
				if(isAppInstalled("com.google.android.apps.maps")){
					intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
				}
				startActivity(intent);
			}
			private boolean isAppInstalled(String packageName) {
				PackageManager pm = getApplicationContext().getPackageManager();
				boolean app_installed = false;
				try {
					pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
					app_installed = true;
				}
				catch (PackageManager.NameNotFoundException e) {
					app_installed = false;
				}
				return app_installed ;
			}
		});
	}

	/**
	 * Uses the profile drawable as a placeholder while loading and for an empty URL, caches in
	 * memory and on disk, and shows the progress bar only between start and completion or failure.
	 */
	private void loadImageFromURL(String url) {

		//loadimage start***************************************
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.profile)          
		.showImageForEmptyUrl(R.drawable.profile)   
		.cacheInMemory()
		.cacheOnDisc()
		.build();

		imageLoader = ImageLoader.getInstance();
		// init is called on the shared ImageLoader instance every time this screen loads an image.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		imageLoader.displayImage(url,imgView,options, new ImageLoadingListener() {

			public void onLoadingComplete() {
				pbar.setVisibility(View.INVISIBLE);
			}

			public void onLoadingFailed() {
				pbar.setVisibility(View.INVISIBLE);
			}

			public void onLoadingStarted() {
				pbar.setVisibility(View.VISIBLE);
			}

		});

		//loadimage finish***************************************
	}

	/**
	 * Builds a fresh adapter from the arrayOfList field and the six star drawables, replacing
	 * whatever the list showed before.
	 */
	public void setAdapterToListview(List<Places> filterArray)
	{
		UserCommentsRowAdapter objAdapter = new UserCommentsRowAdapter(this, R.layout.user_comment_row, arrayOfList,star_0,star_1,star_2,star_3,star_4,star_5);
		ptvlistview.setAdapter(objAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Titles and icons are set by position, so menuitemarray must have no more entries than
		// the inflated menu has items or menuitemdrawable has icons (six).
		getMenuInflater().inflate(R.layout.mymenu, menu);
		for (int i = 0; i < menuitemarray.length; i++) {
			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);
		}

		return true;
	}


	public boolean onOptionsItemSelected(MenuItem item) {
		// The language item opens the main page of the other language. Unhandled item ids, or a
		// dilsecimi other than ENG or TR, fall through to the superclass.
		if (dilsecimi.equalsIgnoreCase("ENG")) {

			switch (item.getItemId()) {

			case R.id.menu_language:

			{
				Intent languageIntent = new Intent(getApplicationContext(), TRMainpage.class);
				startActivity(languageIntent);
				return true;

			}

			case R.id.menu_places:

			{
				Intent placesIntent = new Intent(getApplicationContext(), ENGPlacesCitySelection.class);
				startActivity(placesIntent);
				return true;

			}


			case R.id.menu_contact:

			{
				Intent contactIntent = new Intent(getApplicationContext(), ENGContactUs.class);
				startActivity(contactIntent);
				return true;
			}

			case R.id.menu_about_us:

			{
				//call About Us Dialog Screen

				new AboutApplication("ENG",this);


				return true;

			}

			case R.id.menu_rate_app:

			{
				// Throws ActivityNotFoundException when no app can handle market links; the catch
				// shows rateappstring instead.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

				try {

					startActivity(goToMarket);
					return true;

				} catch (ActivityNotFoundException e) {

					Toast.makeText(PlacesVisitDetailActivity.this,rateappstring,Toast.LENGTH_SHORT).show();
					return true;
				}
			}

			case R.id.menu_exit:

			{
				// Sends the user to the home screen without finishing this activity.
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				return true;

			}

			}
		}

		else if (dilsecimi.equalsIgnoreCase("TR")) {

			switch (item.getItemId()) {

			case R.id.menu_language:

			{
				Intent languageIntent = new Intent(getApplicationContext(), ENGMainpage.class);
				startActivity(languageIntent);
				return true;

			}

			case R.id.menu_places:

			{
				Intent placesIntent = new Intent(getApplicationContext(), TRPlacesCitySelection.class);
				startActivity(placesIntent);
				return true;

			}


			case R.id.menu_contact:

			{
				Intent contactIntent = new Intent(getApplicationContext(), TRContactUs.class);
				startActivity(contactIntent);
				return true;
			}

			case R.id.menu_about_us:

			{
				//call About Us Dialog Screen
				new AboutApplication("TR",this);


				return true;

			}

			case R.id.menu_rate_app:

			{
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

				try {

					startActivity(goToMarket);
					return true;

				} catch (ActivityNotFoundException e) {

					Toast.makeText(PlacesVisitDetailActivity.this,rateappstring,Toast.LENGTH_SHORT).show();
					return true;
				}
			}


			case R.id.menu_exit:

			{
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				return true;

			}

			}
		}


		return super.onOptionsItemSelected(item);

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
	 * Each execute creates a new ProgressDialog and stores it in pDialog, replacing any earlier
	 * reference.
	 */
	class MyTask extends AsyncTask<String, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(PlacesVisitDetailActivity.this);
			pDialog.setMessage(loadingstring);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {

			// params[0] is the full request URL; the parsed list replaces arrayOfList from this
			// background thread.
			arrayOfList=new UserCommentParser().getData(params[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(pDialog!=null && pDialog.isShowing()){
				pDialog.dismiss();
			}

			//array is empty
			if (arrayOfList == null || arrayOfList.size() == 0) {
				if (loadmorebuttoncheck.equalsIgnoreCase("first")) {
					Toast.makeText(PlacesVisitDetailActivity.this,nodatafoundstring,Toast.LENGTH_SHORT).show();
					finish();
				} else {
					Toast.makeText(PlacesVisitDetailActivity.this,nomorecommentstring,Toast.LENGTH_SHORT).show();
				}
			}

			//array is not empty
			else {
				setAdapterToListview(arrayOfList);
			}
		}
	}
}
