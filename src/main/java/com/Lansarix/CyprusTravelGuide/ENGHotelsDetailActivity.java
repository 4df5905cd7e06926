/*
 * Shows one hotel's details, passed in as intent extras, and pages in its user comments from a web
 * service. onCreate binds every view, fills the text fields from the extras bundle, and
 * percent-encodes the hotel name into get_place_name. If the network is up it starts a MyTask for
 * the first comment window; otherwise it offers to open Wi-Fi settings. MyTask fetches comments on
 * a background thread into the shared arrayOfList field, and onPostExecute hands them to
 * setAdapterToListview. The footer button moves the firstrow/secondrow window forward by ten and
 * runs another MyTask, while loadmorebuttoncheck tells onPostExecute whether an empty result came
 * from the first load or a later page.
 */
package com.Lansarix.CyprusTravelGuide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Eldalin.CyprusTravelGuide.Utils;
import com.Eldalin.CyprusTravelGuide.WriteReview;
import com.Tortator.CyprusTravelGuide.ENGContactUs;
import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGPlacesCitySelection;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRMainpage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoadingListener;

import java.util.List;

public class ENGHotelsDetailActivity extends Activity {
	/**
	 * Each TextView below is bound in onCreate to a layout id and filled from the extras string
	 * whose key matches the field name.
	 */
	private TextView name;
	private ImageView imgView;
	private TextView denize_mesafe;
	private TextView havaalani_mesafe;
	private TextView barlarsokagi_mesafe;
	private TextView sehirmerkezi_mesafe;
	private TextView oda_servisi;
	private TextView berber;
	private TextView doktor;
	private TextView emanet_kasa;
	private TextView market;
	private TextView uyandirma_servisi;
	private TextView camasirhane;
	private TextView on_buro;
	
	
	private TextView sinema;
	private TextView lunapark;
	
	private TextView beachfutbol;
	private TextView beachvoleybol;
	private TextView bisiklet;
	private TextView voleybol;
	private TextView binicilik;
	private TextView basketbol;
	private TextView futbol;
	private TextView golf;
	private TextView dart;
	private TextView bowling;
	private TextView disco;
	private TextView atari_salonu;
	private TextView fitness;
	private TextView masatenisi;
	private TextView animasyon;
	private TextView aquapark;
	private TextView canlimuzik;
	private TextView bilardo;
	private TextView tenis;
	
	

	
	private TextView kumplaj;
	private TextView cakilplaj;
	private TextView platform;
	private TextView suttleservis;
	private TextView sezlong;
	
	private TextView dalisokulu;
	private TextView denizbisikleti;
	private TextView kano;
	private TextView ruzgarsorfu;
	private TextView sukayagi;
	
	private TextView banana;
	private TextView minder;
	private TextView yelkenli;
	
	private TextView guzellik_salonu;
	private TextView sauna;
	private TextView masaj;
	private TextView buhar_banyosu;
	private TextView turk_hamami;
	private TextView jakuzi;
	private TextView solarium;
	
	private TextView kids_club;
	private TextView cocuk_bahcesi;
	private TextView oyun_parki;
	private TextView bebek_bakicisi;
	
	private TextView meyve_sarap_ikram;
	private TextView bornoz_terlik;
	private TextView cicek;
	private TextView kahvalti_ikram;
	private TextView spa_wallness_indirim;
	private TextView upgrade;
	private TextView odaya_gazete_servis;
	private TextView ucretsiz_aksam_yemegi;
	
	
	private TextView ala_carte;
	private TextView ala_carte_2;
	private TextView ala_carte_3;
	private TextView ala_carte_4;
	private TextView ala_carte_5;
	private TextView bar;
	private TextView bar_2;
	private TextView bar_3;
	private TextView casino;
	private TextView mekan_disko;
	/**
	 * The three buttons are wired in onCreate: map links, and opening the review screen for this
	 * hotel.
	 */
	private Button navigation_url;
	private Button show_all_hotels;
	private Button write_review;
	private TextView hotel_star_warning;
	
	/**
	 * Receives the comment adapter; the "Show More User Comment" button is attached as its footer.
	 */
	ListView commentListView;
	
	String get_place_name;
	private ProgressBar pbar;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	/**
	 * Set in onCreate from the "Dil_secimi" extra and used only by the no-network dialog; they
	 * stay null unless that extra is "ENG" or "TR".
	 */
	String wifiayarlarititle,wifiayarlariexpl,wifiayarlariyes,wifiayarlarino;
	/**
	 * Indexed in parallel with the Menu_Item_ENG string array in onCreateOptionsMenu, so position
	 * i gives the icon for menu item i.
	 */
	int[] menuitemdrawable = {R.drawable.menu_turkce,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	/**
	 * Written by MyTask.doInBackground on a worker thread and read on the main thread in
	 * onPostExecute; each fetch replaces the previous list.
	 */
	List<Hotels> arrayOfList;
	/**
	 * "first" until the footer button is pressed, then "second"; onPostExecute reads it to decide
	 * how to react to an empty result.
	 */
	String loadmorebuttoncheck;
	/**
	 * Row window sent as first_row_number and second_row_number; the first request asks for rows 0
	 * to 10.
	 */
	private int firstrow = 0;
	private int secondrow = 10;
	 /**
	  * Kept so the anonymous listeners and the dialog builder can reach the activity as a Context.
	  */
	 final Context context = this;
	 
	 String Dil_secimi;
	 /**
	  * Loaded once in onCreate and handed to every UserCommentsRowAdapter built in
	  * setAdapterToListview.
	  */
	 Drawable star_0 = null,star_1 = null,star_2 = null,star_3 = null,star_4 = null,star_5 = null;
	 /**
	  * Base query; every request appends the encoded name, then first_row_number,
	  * second_row_number and language_ID.
	  */
	 String UserCommentUrl = "http://travelguide.example/NorthCyprusTravelGuideWebService.asmx/ReturnUserComment?place_name=";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must hold every id looked up below; a missing one leaves that field null and
		// its later setText throws.
		setContentView(R.layout.engplaces_hoteldetail);	
		
		pbar = (ProgressBar) findViewById(R.id.pbardesc_places);
		name = (TextView) findViewById(R.id.places_hotel_name);
		denize_mesafe = (TextView) findViewById(R.id.konumozellik1);
		havaalani_mesafe = (TextView) findViewById(R.id.konumozellik2);
		barlarsokagi_mesafe = (TextView) findViewById(R.id.konumozellik3);
		sehirmerkezi_mesafe = (TextView) findViewById(R.id.konumozellik4);
		imgView = (ImageView) findViewById(R.id.places_hotel_image);
		oda_servisi = (TextView) findViewById(R.id.places_hotel_oda_servisi);
		berber = (TextView) findViewById(R.id.places_hotel_berber);
		doktor = (TextView) findViewById(R.id.places_hotel_doktor);
		emanet_kasa = (TextView) findViewById(R.id.places_hotel_emanet_kasa);
		market = (TextView) findViewById(R.id.places_hotel_market);
		uyandirma_servisi = (TextView) findViewById(R.id.places_hotel_uyandirma_servisi);
		camasirhane = (TextView) findViewById(R.id.places_hotel_camasirane);
		on_buro = (TextView) findViewById(R.id.places_hotel_onburo);
		sinema = (TextView) findViewById(R.id.places_hotel_sinema);
		lunapark=(TextView) findViewById(R.id.places_hotel_lunapark);
		beachfutbol=(TextView) findViewById(R.id.places_hotel_beachfutbol);
		beachvoleybol=(TextView) findViewById(R.id.places_hotel_beachvoleybol);
		bisiklet=(TextView) findViewById(R.id.places_hotel_bisiklet);
		voleybol=(TextView) findViewById(R.id.places_hotel_voleybol);
		binicilik = (TextView) findViewById(R.id.places_hotel_binicilik);
		basketbol = (TextView) findViewById(R.id.places_hotel_basketbol);
		futbol = (TextView) findViewById(R.id.places_hotel_futbol);
		golf = (TextView) findViewById(R.id.places_hotel_golf);
		dart = (TextView) findViewById(R.id.places_hotel_dart);
		bowling = (TextView) findViewById(R.id.places_hotel_bowling);
		disco = (TextView) findViewById(R.id.places_hotel_disco);
		atari_salonu = (TextView) findViewById(R.id.places_hotel_atari_salonu);
		fitness = (TextView) findViewById(R.id.places_hotel_fitness);
		masatenisi = (TextView) findViewById(R.id.places_hotel_masatenisi);
		canlimuzik = (TextView) findViewById(R.id.places_hotel_canlimuzik);
		bilardo = (TextView) findViewById(R.id.places_hotel_bilardo);
		tenis = (TextView) findViewById(R.id.places_hotel_tenis);
		animasyon = (TextView) findViewById(R.id.places_hotel_animasyon);
		aquapark = (TextView) findViewById(R.id.places_hotel_aquapark);
		kumplaj=(TextView) findViewById(R.id.places_hotel_kumplaj);
		cakilplaj=(TextView) findViewById(R.id.places_hotel_cakilplaj);
		platform=(TextView) findViewById(R.id.places_hotel_platform);
		suttleservis=(TextView) findViewById(R.id.places_hotel_shuttle_service);
		sezlong=(TextView) findViewById(R.id.places_hotel_senzlong);
		dalisokulu = (TextView) findViewById(R.id.places_hotel_dalisokulu);
		denizbisikleti = (TextView) findViewById(R.id.places_hotel_denizbisikleti);
		kano = (TextView) findViewById(R.id.places_hotel_kano);
		ruzgarsorfu = (TextView) findViewById(R.id.places_hotel_ruzgarsorfu);
		sukayagi = (TextView) findViewById(R.id.places_hotel_sukayagi);
		banana = (TextView) findViewById(R.id.places_hotel_banana);
		minder = (TextView) findViewById(R.id.places_hotel_minder);
		yelkenli = (TextView) findViewById(R.id.places_hotel_yelkenli);
		guzellik_salonu = (TextView) findViewById(R.id.places_hotel_guzelliksalonu);
		sauna = (TextView) findViewById(R.id.places_hotel_sauna);
		masaj = (TextView) findViewById(R.id.places_hotel_masaj);
		buhar_banyosu = (TextView) findViewById(R.id.places_hotel_buharbanyosu);
		turk_hamami = (TextView) findViewById(R.id.places_hotel_turkhamami);
		jakuzi = (TextView) findViewById(R.id.places_hotel_jakuzi);
		solarium = (TextView) findViewById(R.id.places_hotel_solaryum);
		kids_club = (TextView) findViewById(R.id.places_hotel_kids_club);
		cocuk_bahcesi = (TextView) findViewById(R.id.places_hotel_cocuk_bahcesi);
		oyun_parki = (TextView) findViewById(R.id.places_hotel_oyun_parki);
		bebek_bakicisi = (TextView) findViewById(R.id.places_hotel_bebek_bakicisi);
		meyve_sarap_ikram = (TextView) findViewById(R.id.places_hotel_balayi1);
		bornoz_terlik= (TextView) findViewById(R.id.places_hotel_balayi2);
		cicek= (TextView) findViewById(R.id.places_hotel_balayi3);
		kahvalti_ikram= (TextView) findViewById(R.id.places_hotel_balayi4);
		spa_wallness_indirim= (TextView) findViewById(R.id.places_hotel_balayi5);
		upgrade= (TextView) findViewById(R.id.places_hotel_balayi6);
		// Both fields are bound to ids whose numbers do not follow the order of the fields:
		// odaya_gazete_servis uses balayi8 and ucretsiz_aksam_yemegi uses balayi7.
		odaya_gazete_servis= (TextView) findViewById(R.id.places_hotel_balayi8);
		ucretsiz_aksam_yemegi= (TextView) findViewById(R.id.places_hotel_balayi7);
		ala_carte = (TextView) findViewById(R.id.places_hotel_alacarte1);
		ala_carte_2 = (TextView) findViewById(R.id.places_hotel_alacarte2);
		ala_carte_3 = (TextView) findViewById(R.id.places_hotel_alacarte3);
		ala_carte_4 = (TextView) findViewById(R.id.places_hotel_alacarte4);
		ala_carte_5 = (TextView) findViewById(R.id.places_hotel_alacarte5);
		bar = (TextView) findViewById(R.id.places_hotel_bar1);
		bar_2 = (TextView) findViewById(R.id.places_hotel_bar2);
		bar_3 = (TextView) findViewById(R.id.places_hotel_bar3);
		casino = (TextView) findViewById(R.id.places_hotel_casino);
		mekan_disko = (TextView) findViewById(R.id.places_hotel_mekan_disko);
		navigation_url = (Button) findViewById(R.id.navigation_url);
		show_all_hotels = (Button) findViewById(R.id.show_all_hotels);
		write_review = (Button) findViewById(R.id.hotel_write_review);
		commentListView = (ListView)findViewById(R.id.listview_hotel_user_comment);
		
		// getDrawable(int) on Resources is the older single-argument form, matching the
		// setBackgroundDrawable call further down.
		star_0 = getResources().getDrawable(R.drawable.user_rate_0);
		star_1 = getResources().getDrawable(R.drawable.user_rate_1);
		star_2 = getResources().getDrawable(R.drawable.user_rate_2);
		star_3 = getResources().getDrawable(R.drawable.user_rate_3);
		star_4 = getResources().getDrawable(R.drawable.user_rate_4);
		star_5 = getResources().getDrawable(R.drawable.user_rate_5);
		
		hotel_star_warning = (TextView) findViewById(R.id.hotel_star_warning);
		
		// Built in code rather than from the layout because it is added as a ListView footer
		// below.
		Button loadmorebutton=new Button(this);		
		loadmorebutton.setText("Show More User Comment");
		
		// Holds all hotel data; it is read again later by the navigation and write-review
		// listeners.
		Bundle b = getIntent().getExtras();
		
		// Percent-encode the place name for use in the query string
		String[] special_char = {" ","&","ğ","Ğ","ü","Ü","ı","İ","ş","Ş","ç","Ç","ö","Ö"};
		// Paired by index with special_char: the i-th character is replaced by the i-th code,
		// which is its UTF-8 bytes written as %XX.
		String[] uni_codes = {"%20","%26","%C4%9F","%C4%9E","%C3%BC","%C3%9C","%C4%B1","%C4%B0","%C5%9F","%C5%9E","%C3%A7","%C3%87","%C3%B6","%C3%96"};
		
		// The "name" extra must be present, or the contains call below throws a
		// NullPointerException.
		get_place_name = b.getString("name");
		
		// replaceAll takes a regex, but none of these characters are regex metacharacters, and the
		// replacement strings contain no $ or backslash, so each swap is literal. The inserted %
		// signs are never in special_char, so nothing is encoded twice. Example: "Blue Hotel &
		// Spa" becomes "Blue%20Hotel%20%26%20Spa".
		for(int i = 0; i < special_char.length; i++)
			if (get_place_name.contains(special_char[i]))
				get_place_name = get_place_name.replaceAll(special_char[i], uni_codes[i]);
		
		// Must be set before any MyTask can finish, since onPostExecute calls equalsIgnoreCase on
		// it.
		loadmorebuttoncheck = "first";
		
	
		// Shows the raw name from the extras; get_place_name, the encoded form, is only used in
		// URLs.
		name.setText(b.getString("name"));
		// The four distance labels are English whatever "Dil_secimi" says; only the values come
		// from the extras.
		denize_mesafe.setText("Distance to sea : " + b.getString("denize_mesafe"));
		havaalani_mesafe.setText("Distance to the airport : " + b.getString("havaalani_mesafe"));
		barlarsokagi_mesafe.setText("Distance to bars street : " + b.getString("barlarsokagi_mesafe"));
		sehirmerkezi_mesafe.setText("Distance to city center : " + b.getString("sehirmerkezi_mesafe"));
		oda_servisi.setText(b.getString("oda_servisi"));
		berber.setText(b.getString("berber"));
		doktor.setText(b.getString("doktor"));
		emanet_kasa.setText(b.getString("emanet_kasa"));
		market.setText(b.getString("market"));
		uyandirma_servisi.setText(b.getString("uyandirma_servisi"));
		camasirhane.setText(b.getString("camasirhane"));
		on_buro.setText(b.getString("on_buro"));
		animasyon.setText(b.getString("animasyon"));
		tenis.setText(b.getString("tenis"));
		canlimuzik.setText(b.getString("canlimuzik"));
		bilardo.setText(b.getString("bilardo"));
		masatenisi.setText(b.getString("masatenisi"));
		fitness.setText(b.getString("fitness"));
		atari_salonu.setText(b.getString("atari_salonu"));
		disco.setText(b.getString("disco"));
		bowling.setText(b.getString("bowling"));
		dart.setText(b.getString("dart"));
		golf.setText(b.getString("golf"));
		futbol.setText(b.getString("futbol"));
		basketbol.setText(b.getString("basketbol"));
		binicilik.setText(b.getString("binicilik"));
		voleybol.setText(b.getString("voleybol"));
		bisiklet.setText(b.getString("bisiklet"));
		beachvoleybol.setText(b.getString("beachvoleybol"));
		beachfutbol.setText(b.getString("beachfutbol"));
		lunapark.setText(b.getString("lunapark"));
		sinema.setText(b.getString("sinema"));
		aquapark.setText(b.getString("aquapark"));
		kumplaj.setText(b.getString("kumplaj"));
		cakilplaj.setText(b.getString("cakilplaj"));
		platform.setText(b.getString("platform"));
		suttleservis.setText(b.getString("suttleservis"));
		sezlong.setText(b.getString("sezlong"));
		dalisokulu.setText(b.getString("dalisokulu"));
		denizbisikleti.setText(b.getString("denizbisikleti"));
		kano.setText(b.getString("kano"));
		ruzgarsorfu.setText(b.getString("ruzgarsorfu"));
		sukayagi.setText(b.getString("sukayagi"));
		banana.setText(b.getString("banana"));
		minder.setText(b.getString("minder"));
		yelkenli.setText(b.getString("yelkenli"));
		guzellik_salonu.setText(b.getString("guzellik_salonu"));
		sauna.setText(b.getString("sauna"));
		masaj.setText(b.getString("masaj"));
		buhar_banyosu.setText(b.getString("buhar_banyosu"));
		turk_hamami.setText(b.getString("turk_hamami"));
		jakuzi.setText(b.getString("jakuzi"));
		solarium.setText(b.getString("solarium"));
		bebek_bakicisi.setText(b.getString("bebek_bakicisi"));
		cocuk_bahcesi.setText(b.getString("cocuk_bahcesi"));
		oyun_parki.setText(b.getString("oyun_parki"));
		kids_club.setText(b.getString("kids_club"));
		meyve_sarap_ikram.setText(b.getString("meyve_sarap_ikram"));
		bornoz_terlik.setText(b.getString("bornoz_terlik"));
		cicek.setText(b.getString("cicek"));
		kahvalti_ikram.setText(b.getString("kahvalti_ikram"));
		spa_wallness_indirim.setText(b.getString("spa_wallness_indirim"));
		upgrade.setText(b.getString("upgrade"));
		odaya_gazete_servis.setText(b.getString("odaya_gazete_servis"));
		ucretsiz_aksam_yemegi.setText(b.getString("ucretsiz_aksam_yemegi"));
		ala_carte.setText(b.getString("ala_carte"));
		ala_carte_2.setText(b.getString("ala_carte_2"));
		ala_carte_3.setText(b.getString("ala_carte_3"));
		ala_carte_4.setText(b.getString("ala_carte_4"));
		ala_carte_5.setText(b.getString("ala_carte_5"));
		bar.setText(b.getString("bar"));
		bar_2.setText(b.getString("bar_2"));
		bar_3.setText(b.getString("bar_3"));
		casino.setText(b.getString("casino"));
		mekan_disko.setText(b.getString("mekan_disko"));
		
		// Loads asynchronously; pbar is shown and hidden by the loader's callbacks.
		loadImageFromURL(b.getString("image_url"));
		
		// Added before any adapter is set, which older ListView versions require for footer views.
		commentListView.addFooterView(loadmorebutton);
		loadmorebutton.setBackgroundDrawable(getResources().getDrawable(R.drawable.placesbuttonsimage));
		loadmorebutton.setTypeface(null, Typeface.BOLD_ITALIC);
		loadmorebutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Moves the window forward by ten. Starting from 0 and 10, the first press gives
				// rows 11 to 20, the second 21 to 30.
				firstrow = secondrow + 1;
				secondrow = secondrow + 10;
				// language_ID is fixed to 2 here and in the first request.
				new MyTask().execute(UserCommentUrl + get_place_name + "&first_row_number=" + firstrow + "&second_row_number=" + secondrow + "&language_ID=2");
				// Safe after execute because onPostExecute runs later on this same main thread, so
				// it always sees "second" for these requests.
				loadmorebuttoncheck = "second";
				
			}
		});
		
		// This local hides the field of the same name; it must be non-null or equalsIgnoreCase
		// throws.
		String Dil_secimi = b.getString("Dil_secimi");
		
		if (Dil_secimi.equalsIgnoreCase("ENG")) {
			
			wifiayarlarititle = "No internet Connection Found";
			wifiayarlariexpl = "Would you like to open wifi";
			wifiayarlariyes = "Yes";
			wifiayarlarino = "No";
			hotel_star_warning.setText("(*) Can be extra charge");
			
		}else if (Dil_secimi.equalsIgnoreCase("TR")) {
			
			wifiayarlarititle = "İnternet bağlantısı bulunamadı";
			wifiayarlariexpl = "Wifi açmak ister misiniz?";
			wifiayarlariyes = "Evet";
			wifiayarlarino = "Hayır";
			hotel_star_warning.setText("(*) işaretli özellikler ücretli olabilir.");
			
		}
		
		// Comments load only when Utils reports a network; otherwise nothing is fetched from
		// onCreate.
		if (Utils.isNetworkAvailable(this)) {
			
			new MyTask().execute(UserCommentUrl + get_place_name + "&first_row_number=" + firstrow + "&second_row_number=" + secondrow + "&language_ID=2");
			
		}else{
			
			// Not cancelable, so the user has to press one of the two buttons.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle(wifiayarlarititle);
			alertDialogBuilder
			.setMessage(wifiayarlariexpl)
			.setCancelable(false)
			.setPositiveButton(wifiayarlariyes,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					startActivity(intent);
					}
			})
			.setNegativeButton(wifiayarlarino,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// Declining closes the detail screen, because without a network no comments
					// can be shown.
					ENGHotelsDetailActivity.this.finish();
				}
			});
	
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}

		
		
		
		
		// Opens one fixed map in the Google Maps app when it is installed; otherwise the
		// ACTION_VIEW intent goes to whatever app handles the link.
		show_all_hotels.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW , 
					    Uri.parse("https://maps.google.com/maps/ms?hl=tr&ie=UTF8&oe=UTF8&msa=0&msid=205378855955786498420.0004dd788ee89f5c8434b"));
				// setClassName pins the intent to that app's map activity, so startActivity fails
				// if that activity name is not present in the installed version.
				if (isAppInstalled("com.google.android.apps.maps"))
					intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

				startActivity(intent);				
				
			}
			
			// getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
			// next line means the package is installed.
			private boolean isAppInstalled(String packageName) {
				PackageManager pm = getApplicationContext().getPackageManager();
				boolean app_installed = false;
				try {
					pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
					app_installed = true;
				} catch (PackageManager.NameNotFoundException e) {
					app_installed = false;
				}
				return app_installed;
			}
		});
		
		navigation_url.setOnClickListener(new OnClickListener() {
			// Read once, when this listener is created in onCreate, rather than on each click.
			String navigation_url_string = b.getString("navigation_url");
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW , 
					    Uri.parse(navigation_url_string));
				// Same Maps preference as the show_all_hotels listener, using this listener's own
				// copy of isAppInstalled.
				if (isAppInstalled("com.google.android.apps.maps"))
					intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

				startActivity(intent);				
				
			}
			
			// Duplicate of the helper in the show_all_hotels listener; each anonymous class needs
			// its own copy.
			private boolean isAppInstalled(String packageName) {
				PackageManager pm = getApplicationContext().getPackageManager();
				boolean app_installed = false;
				try {
					pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
					app_installed = true;
				} catch (PackageManager.NameNotFoundException e) {
					app_installed = false;
				}
				return app_installed;
			}
		});
		
		write_review.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// WriteReview receives the unencoded hotel name, the image URL as its icon,
				// language ID "2" and a fixed "ENG" language, whatever Dil_secimi was.
				Intent sendintent = new Intent(getApplicationContext(),WriteReview.class); 
				sendintent.putExtra("Place_name", b.getString("name")); 
				sendintent.putExtra("Language_ID", "2"); 
				sendintent.putExtra("icon_url", b.getString("image_url")); 
				sendintent.putExtra("Dil_secimi", "ENG"); 
				startActivity(sendintent); 				
				
			}
		});
		
		
			
	}
	
	/**
	 * Sets a placeholder image for the loading phase and for an empty URL, and enables memory and
	 * disk caching.
	 */
	private void loadImageFromURL(String url) {
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.profile)
		.showImageForEmptyUrl(R.drawable.profile)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		
		imageLoader = ImageLoader.getInstance();
		// Initializes the shared ImageLoader singleton with a default configuration each time this
		// method runs.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		
		// The progress bar is visible only between onLoadingStarted and either onLoadingFailed or
		// onLoadingComplete.
		imageLoader.displayImage(url, imgView, options, new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted() {
				pbar.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onLoadingFailed() {
				pbar.setVisibility(View.INVISIBLE);
			}
			
			@Override
			public void onLoadingComplete() {
				pbar.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	/**
	 * Builds a new adapter on every call, so each fetched page replaces the list shown.
	 */
	public void setAdapterToListview(List<Hotels> filterArray) {
		
		UserCommentsRowAdapter objAdapter = new UserCommentsRowAdapter(ENGHotelsDetailActivity.this,
				R.layout.user_comment_row, arrayOfList, star_0, star_1, star_2, star_3, star_4, star_5);
		commentListView.setAdapter(objAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
	    // Inflate the menu items
	    getMenuInflater().inflate(R.layout.mymenu, menu);
	    // Titles and icons are assigned by position, so the menu must have at least as many items
	    // as this array, and the array at most six entries to match menuitemdrawable.
	    String [] menuitemarray = getResources().getStringArray(R.array.Menu_Item_ENG);
	    for (int i=0;i<menuitemarray.length;i++){
	    	menu.getItem(i).setTitle(menuitemarray[i]);
	    	menu.getItem(i).setIcon(menuitemdrawable[i]);}
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	 
		// Handle item selection
	    switch (item.getItemId()) {
	        // Each navigation case starts a new activity and leaves this one on the back stack.
	        case R.id.menu_language:
	        	Intent languageIntent = new Intent(getApplicationContext(),TRMainpage.class);
				startActivity(languageIntent);
	            return true;
	        case R.id.menu_places:
	        	Intent placesIntent = new Intent(getApplicationContext(),ENGPlacesCitySelection.class);
	    		startActivity(placesIntent);
	            return true;
	        case R.id.menu_contact:
	        	Intent contactIntent = new Intent(getApplicationContext(),ENGContactUs.class);
	    		startActivity(contactIntent);
	            return true;
	        case R.id.menu_about_us:
	        	// Builds an AboutApplication with language "ENG" and this activity; nothing is
	        	// kept from the returned object.
	        	new AboutApplication("ENG", ENGHotelsDetailActivity.this);
	            return true;
	        case R.id.menu_rate_app:
	        	// Uses the market: scheme; with no app to handle it, the catch below shows a toast
	        	// instead of crashing.
	        	Uri uri = Uri.parse("market://details?id=" + getPackageName());
	    	    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	    	    try {
	    	        startActivity(goToMarket);
	    	    } catch (ActivityNotFoundException e) {
	    	        Toast.makeText(this, 
	    	                "Couldn't launch the market", Toast.LENGTH_SHORT).show();
	    	    }	    	    
	            return true;
	        case R.id.menu_exit:
	            // Sends the user to the home screen without finishing this activity.
	            Intent startMain = new Intent(Intent.ACTION_MAIN);
	            startMain.addCategory(Intent.CATEGORY_HOME);
	            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(startMain);	            
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    	}
	}
	
	/** Shown while a MyTask loads. Dismissed with this screen, so its window does not leak. */
	ProgressDialog pDialog;

	@Override
	protected void onDestroy() {
		// The field holds the dialog of the latest MyTask.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * Runs one comment request. The URL is the only parameter, the dialog is shown on the main
	 * thread, the parse runs in the background, and the result is exchanged through arrayOfList.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Every task creates a new dialog and stores it in the shared field, replacing the one
			// any earlier task stored.
			pDialog = new ProgressDialog(ENGHotelsDetailActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {

			// Only params[0] is used; the result lands in the activity field instead of being
			// returned.
			arrayOfList = new UserCommentParser().getData(params[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Guarded because onDestroy may already have dismissed this dialog.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// A null or empty list both count as "no data".
			if (arrayOfList != null && arrayOfList.size() != 0) {
				setAdapterToListview(arrayOfList);
				
			} else {
				// An empty first page closes the screen after the toast. An empty later page only
				// shows a toast, so the comments already listed stay visible.
				if (loadmorebuttoncheck.equalsIgnoreCase("first")){
					Toast.makeText(ENGHotelsDetailActivity.this, "No data found from web!!!", Toast.LENGTH_SHORT).show();
					finish();
					}
				else
					Toast.makeText(ENGHotelsDetailActivity.this, "No more comment found on the web!!!", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	
	
}
