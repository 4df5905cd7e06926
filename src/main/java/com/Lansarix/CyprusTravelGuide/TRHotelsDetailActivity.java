/*
 * Shows one hotel's details, taken from the launching Intent's extras, and pages that hotel's user
 * comments from a web service into a list. onCreate binds every view, writes the distance labels,
 * turns each facility extra into a display word through Convert and starts the image load. If a
 * network is available, it also runs a MyTask for the first window of comment rows; otherwise it
 * offers the wifi settings or closes the screen. MyTask fetches on a background thread into the
 * shared arrayOfList, then, on the main thread, either installs a new adapter or reacts to an
 * empty result according to loadmorebuttoncheck. The footer button moves the firstrow/secondrow
 * window forward and runs another MyTask, while the other buttons and the options menu open maps,
 * the review screen or other screens.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Eldalin.CyprusTravelGuide.WriteReview;
import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGMainpage;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRPlacesCitySelection;
import com.Dranofen.CyprusTravelGuide.TRContactUs;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoadingListener;

import java.util.List;

public class TRHotelsDetailActivity extends Activity {

	
	/**
	 * Each of these views is filled in onCreate from the extra whose key equals the field name,
	 * passed through Convert, so adding a facility needs a field, a layout view, a findViewById
	 * binding and a matching setText line.
	 */
	private TextView name,oda_servisi,berber,doktor,emanet_kasa,market,uyandirma_servisi,camasirhane,on_buro,lunapark,beachfutbol,beachvoleybol,bisiklet,voleybol,
	binicilik,basketbol,futbol,golf,dart,bowling,disco,atari_salonu,fitness,masatenisi,canlimuzik,bilardo,tenis,animasyon,aquapark,
	kumplaj,cakilplaj,platform,suttleservis,sezlong,dalisokulu,denizbisikleti,kano,ruzgarsorfu,sukayagi,banana,minder,yelkenli,guzellik_salonu,
	sauna,masaj,buhar_banyosu,turk_hamami,jakuzi,solarium,bebek_bakicisi,cocuk_bahcesi,oyun_parki,kids_club,meyve_sarap_ikram,bornoz_terlik,cicek,
	kahvalti_ikram,spa_wallness_indirim,upgrade,odaya_gazete_servis,ucretsiz_aksam_yemegi,ala_carte,ala_carte_2,ala_carte_3,ala_carte_4,ala_carte_5,bar,bar_2,bar_3,casino,mekan_disko;
	
	
	private TextView denize_mesafe,havaalani_mesafe,barlarsokagi_mesafe,sehirmerkezi_mesafe,sinema,hotel_star_warning;
	/**
	 * These strings are assigned in onCreate before the network check, because the dialog builder
	 * reads them when the dialog is built there.
	 */
	String wifiayarlarititle,wifiayarlariyes,wifiayarlarino,wifiayarlariexpl;
	private ImageLoader imageLoader;
	private ImageView imgView;
	private DisplayImageOptions options;
	private ProgressBar pbar;
	
	 /**
	  * Base of the comment request; every request appends the encoded place name, the row window
	  * and a fixed language_ID of "1".
	  */
	 String UserCommentUrl="http://nctg.example/NorthCyprusTravelGuideWebService.asmx/ReturnUserComment?place_name=";
	 /**
	  * Written by MyTask.doInBackground and read on the main thread in onPostExecute; AsyncTask's
	  * ordering makes the background write visible there.
	  */
	 List<Hotels> arrayOfList;
	 ListView commentListView;
	 private Button navigation_url,show_all_hotels,write_review;
	 /**
	  * Index-matched to the menu items in onCreateOptionsMenu, so it must hold at least as many
	  * entries as the menu string array.
	  */
	 int[] menuitemdrawable = {R.drawable.menu_english,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	 /**
	  * Row window sent to the service; it starts at 0..10, and each load-more click moves it to
	  * secondrow+1..secondrow+10, giving 11..20 and then 21..30.
	  */
	 private int firstrow = 0,secondrow = 10;
	 /**
	  * "first" until the first load-more click, then "second"; onPostExecute uses it to decide
	  * whether an empty result closes the screen or only shows a toast.
	  */
	 String loadmorebuttoncheck;
	 final Context context = this;
	 /**
	  * Loaded once in onCreate and passed to every adapter built in setAdapterToListview.
	  */
	 Drawable star_0=null,star_1=null,star_2=null,star_3=null,star_4=null,star_5=null;
	 String get_place_name,Dil_secimi;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.turkishplaces_hoteldetail);
		
		
		pbar = (ProgressBar)findViewById(R.id.pbardesc_places);
		name = (TextView)findViewById(R.id.places_hotel_name);
		
		denize_mesafe = (TextView)findViewById(R.id.konumozellik1);
		havaalani_mesafe = (TextView)findViewById(R.id.konumozellik2);
		barlarsokagi_mesafe = (TextView)findViewById(R.id.konumozellik3);
		sehirmerkezi_mesafe = (TextView)findViewById(R.id.konumozellik4);
		
		imgView = (ImageView)findViewById(R.id.places_hotel_image);
		oda_servisi = (TextView)findViewById(R.id.places_hotel_oda_servisi);
		berber = (TextView)findViewById(R.id.places_hotel_berber);
		doktor = (TextView)findViewById(R.id.places_hotel_doktor);
		emanet_kasa = (TextView)findViewById(R.id.places_hotel_emanet_kasa);
		market = (TextView)findViewById(R.id.places_hotel_market);
		uyandirma_servisi = (TextView)findViewById(R.id.places_hotel_uyandirma_servisi);
		camasirhane = (TextView)findViewById(R.id.places_hotel_camasirane);
		on_buro = (TextView)findViewById(R.id.places_hotel_onburo);
		sinema = (TextView)findViewById(R.id.places_hotel_sinema);
		lunapark = (TextView)findViewById(R.id.places_hotel_lunapark);
		beachfutbol = (TextView)findViewById(R.id.places_hotel_beachfutbol);
		beachvoleybol = (TextView)findViewById(R.id.places_hotel_beachvoleybol);
		bisiklet = (TextView)findViewById(R.id.places_hotel_bisiklet);
		voleybol = (TextView)findViewById(R.id.places_hotel_voleybol);
		binicilik = (TextView)findViewById(R.id.places_hotel_binicilik);
		basketbol = (TextView)findViewById(R.id.places_hotel_basketbol);
		futbol = (TextView)findViewById(R.id.places_hotel_futbol);
		golf = (TextView)findViewById(R.id.places_hotel_golf);
		dart = (TextView)findViewById(R.id.places_hotel_dart);
		bowling = (TextView)findViewById(R.id.places_hotel_bowling);
		disco = (TextView)findViewById(R.id.places_hotel_disco);
		atari_salonu = (TextView)findViewById(R.id.places_hotel_atari_salonu);
		fitness = (TextView)findViewById(R.id.places_hotel_fitness);
		masatenisi = (TextView)findViewById(R.id.places_hotel_masatenisi);
		canlimuzik = (TextView)findViewById(R.id.places_hotel_canlimuzik);
		bilardo = (TextView)findViewById(R.id.places_hotel_bilardo);
		tenis = (TextView)findViewById(R.id.places_hotel_tenis);
		animasyon = (TextView)findViewById(R.id.places_hotel_animasyon);
		aquapark = (TextView)findViewById(R.id.places_hotel_aquapark);
		kumplaj = (TextView)findViewById(R.id.places_hotel_kumplaj);
		cakilplaj = (TextView)findViewById(R.id.places_hotel_cakilplaj);
		platform = (TextView)findViewById(R.id.places_hotel_platform);
		suttleservis = (TextView)findViewById(R.id.places_hotel_shuttle_service);
		sezlong = (TextView)findViewById(R.id.places_hotel_senzlong);
		dalisokulu = (TextView)findViewById(R.id.places_hotel_dalisokulu);
		denizbisikleti = (TextView)findViewById(R.id.places_hotel_denizbisikleti);
		kano = (TextView)findViewById(R.id.places_hotel_kano);
		ruzgarsorfu = (TextView)findViewById(R.id.places_hotel_ruzgarsorfu);
		sukayagi = (TextView)findViewById(R.id.places_hotel_sukayagi);
		banana = (TextView)findViewById(R.id.places_hotel_banana);
		minder = (TextView)findViewById(R.id.places_hotel_minder);
		yelkenli = (TextView)findViewById(R.id.places_hotel_yelkenli);
		guzellik_salonu = (TextView)findViewById(R.id.places_hotel_guzelliksalonu);
		sauna = (TextView)findViewById(R.id.places_hotel_sauna);
		masaj = (TextView)findViewById(R.id.places_hotel_masaj);
		buhar_banyosu = (TextView)findViewById(R.id.places_hotel_buharbanyosu);
		turk_hamami = (TextView)findViewById(R.id.places_hotel_turkhamami);
		jakuzi = (TextView)findViewById(R.id.places_hotel_jakuzi);
		solarium = (TextView)findViewById(R.id.places_hotel_solaryum);
		kids_club = (TextView)findViewById(R.id.places_hotel_kids_club);
		cocuk_bahcesi = (TextView)findViewById(R.id.places_hotel_cocuk_bahcesi);
		oyun_parki = (TextView)findViewById(R.id.places_hotel_oyun_parki);
		bebek_bakicisi = (TextView)findViewById(R.id.places_hotel_bebek_bakicisi);
		meyve_sarap_ikram = (TextView)findViewById(R.id.places_hotel_balayi1);
		bornoz_terlik = (TextView)findViewById(R.id.places_hotel_balayi2);
		cicek = (TextView)findViewById(R.id.places_hotel_balayi3);
		kahvalti_ikram = (TextView)findViewById(R.id.places_hotel_balayi4);
		spa_wallness_indirim = (TextView)findViewById(R.id.places_hotel_balayi5);
		upgrade = (TextView)findViewById(R.id.places_hotel_balayi6);
		odaya_gazete_servis = (TextView)findViewById(R.id.places_hotel_balayi8);
		ucretsiz_aksam_yemegi = (TextView)findViewById(R.id.places_hotel_balayi7);
		ala_carte = (TextView)findViewById(R.id.places_hotel_alacarte1);
		ala_carte_2 = (TextView)findViewById(R.id.places_hotel_alacarte2);
		ala_carte_3 = (TextView)findViewById(R.id.places_hotel_alacarte3);
		ala_carte_4 = (TextView)findViewById(R.id.places_hotel_alacarte4);
		ala_carte_5 = (TextView)findViewById(R.id.places_hotel_alacarte5);
		bar = (TextView)findViewById(R.id.places_hotel_bar1);
		bar_2 = (TextView)findViewById(R.id.places_hotel_bar2);
		bar_3 = (TextView)findViewById(R.id.places_hotel_bar3);
		casino = (TextView)findViewById(R.id.places_hotel_casino);
		mekan_disko = (TextView)findViewById(R.id.places_hotel_mekan_disko);
		navigation_url = (Button)findViewById(R.id.navigation_url);
		show_all_hotels = (Button)findViewById(R.id.show_all_hotels);
		write_review = (Button)findViewById(R.id.hotel_write_review);
		commentListView = (ListView) findViewById(R.id.listview_hotel_user_comment);
		
		star_0 = getResources().getDrawable(R.drawable.user_rate_0);
		star_1 = getResources().getDrawable(R.drawable.user_rate_1);
		star_2 = getResources().getDrawable(R.drawable.user_rate_2);
		star_3 = getResources().getDrawable(R.drawable.user_rate_3);
		star_4 = getResources().getDrawable(R.drawable.user_rate_4);
		star_5 = getResources().getDrawable(R.drawable.user_rate_5);
		hotel_star_warning = (TextView)findViewById(R.id.hotel_star_warning);
		// Built in code, not in the layout, and attached as the comment list's footer, so it
		// scrolls below the last comment row.
		final Button loadmorebutton = new Button(this);
		loadmorebutton.setText("Daha Fazla Yorum Göster");
		loadmorebutton.setTypeface(null, Typeface.BOLD_ITALIC);
		// The launching Intent must carry extras; getExtras returns null otherwise, and the next
		// use would throw.
		final Bundle extras = getIntent().getExtras();
		// Turkish characters are percent-encoded by hand for the comment service URL
		String[]special_char={" ","&","ğ","Ğ","ü","Ü","ı","İ","ş","Ş","ç","Ç","ö","Ö"};
		// Index-paired with special_char, giving each character's UTF-8 percent form. Because "%"
		// is not in the list, a later replacement never re-encodes an earlier one's output.
		String[]uni_codes={"%20","%26","%C4%9F","%C4%9E","%C3%BC","%C3%9C","%C4%B1","%C4%B0","%C5%9F","%C5%9E","%C3%A7","%C3%87","%C3%B6","%C3%96"};
		// The "name" extra is required; a null value would throw at the contains call below.
		get_place_name = extras.getString("name");
		
		// Example: "A & B" becomes "A%20&%20B" after the space pass, then "A%20%26%20B" after the
		// "&" pass; characters not listed pass through unchanged.
		for(int i = 0; i<special_char.length; i++){
			if(get_place_name.contains(special_char[i])){
				// replaceAll reads its first argument as a regex, but none of the listed
				// characters is a regex metacharacter, so each one matches literally.
				get_place_name=get_place_name.replaceAll(special_char[i],uni_codes[i]);
			}
		}
		// Set before the first task runs, so an empty first page closes the screen.
		loadmorebuttoncheck="first";
		name.setText(extras.getString("name"));
		// A missing distance extra shows as the text "null" after the label, since Java string
		// concatenation turns a null into "null".
		denize_mesafe.setText("Denize Mesafe : "+extras.getString("denize_mesafe"));
		havaalani_mesafe.setText("Havaalanına Mesafe : "+ extras.getString("havaalani_mesafe"));
		barlarsokagi_mesafe.setText("Barlar Sokağına Mesafe : "+extras.getString("barlarsokagi_mesafe"));
		sehirmerkezi_mesafe.setText("Şehirmerkezine Mesafe : "+extras.getString("sehirmerkezi_mesafe"));
		
		// Every facility extra must be present, because Convert calls startsWith on its argument
		// and throws on null.
		oda_servisi.setText(Convert(extras.getString("oda_servisi")));
		berber.setText(Convert(extras.getString("berber")));
		doktor.setText(Convert(extras.getString("doktor")));
		emanet_kasa.setText(Convert(extras.getString("emanet_kasa")));
		market.setText(Convert(extras.getString("market")));
		uyandirma_servisi.setText(Convert(extras.getString("uyandirma_servisi")));
		camasirhane.setText(Convert(extras.getString("camasirhane")));
		on_buro.setText(Convert(extras.getString("on_buro")));
		
		
		animasyon.setText(Convert(extras.getString("animasyon")));
		tenis.setText(Convert(extras.getString("tenis")));
		canlimuzik.setText(Convert(extras.getString("canlimuzik")));
		bilardo.setText(Convert(extras.getString("bilardo")));
		masatenisi.setText(Convert(extras.getString("masatenisi")));
		fitness.setText(Convert(extras.getString("fitness")));
		atari_salonu.setText(Convert(extras.getString("atari_salonu")));
		disco.setText(Convert(extras.getString("disco")));
		bowling.setText(Convert(extras.getString("bowling")));
		dart.setText(Convert(extras.getString("dart")));
		golf.setText(Convert(extras.getString("golf")));
		futbol.setText(Convert(extras.getString("futbol")));
		basketbol.setText(Convert(extras.getString("basketbol")));
		binicilik.setText(Convert(extras.getString("binicilik")));
		voleybol.setText(Convert(extras.getString("voleybol")));
		bisiklet.setText(Convert(extras.getString("bisiklet")));
		beachvoleybol.setText(Convert(extras.getString("beachvoleybol")));
		beachfutbol.setText(Convert(extras.getString("beachfutbol")));
		lunapark.setText(Convert(extras.getString("lunapark")));
		sinema.setText(Convert(extras.getString("sinema")));
		
		aquapark.setText(Convert(extras.getString("aquapark")));
		kumplaj.setText(Convert(extras.getString("kumplaj")));
		cakilplaj.setText(Convert(extras.getString("cakilplaj")));
		platform.setText(Convert(extras.getString("platform")));
		suttleservis.setText(Convert(extras.getString("suttleservis")));
		sezlong.setText(Convert(extras.getString("sezlong")));
		dalisokulu.setText(Convert(extras.getString("dalisokulu")));
		denizbisikleti.setText(Convert(extras.getString("denizbisikleti")));
		kano.setText(Convert(extras.getString("kano")));
		ruzgarsorfu.setText(Convert(extras.getString("ruzgarsorfu")));
		sukayagi.setText(Convert(extras.getString("sukayagi")));
		banana.setText(Convert(extras.getString("banana")));
		minder.setText(Convert(extras.getString("minder")));
		yelkenli.setText(Convert(extras.getString("yelkenli")));
		
		guzellik_salonu.setText(Convert(extras.getString("guzellik_salonu")));
		sauna.setText(Convert(extras.getString("sauna")));
		masaj.setText(Convert(extras.getString("masaj")));
		buhar_banyosu.setText(Convert(extras.getString("buhar_banyosu")));
		turk_hamami.setText(Convert(extras.getString("turk_hamami")));
		jakuzi.setText(Convert(extras.getString("jakuzi")));
		solarium.setText(Convert(extras.getString("solarium")));
		bebek_bakicisi.setText(Convert(extras.getString("bebek_bakicisi")));
		cocuk_bahcesi.setText(Convert(extras.getString("cocuk_bahcesi")));
		oyun_parki.setText(Convert(extras.getString("oyun_parki")));
		
		kids_club.setText(Convert(extras.getString("kids_club")));
		meyve_sarap_ikram.setText(Convert(extras.getString("meyve_sarap_ikram")));
		bornoz_terlik.setText(Convert(extras.getString("bornoz_terlik")));
		cicek.setText(Convert(extras.getString("cicek")));
		kahvalti_ikram.setText(Convert(extras.getString("kahvalti_ikram")));
		spa_wallness_indirim.setText(Convert(extras.getString("spa_wallness_indirim")));
		upgrade.setText(Convert(extras.getString("upgrade")));
		odaya_gazete_servis.setText(Convert(extras.getString("odaya_gazete_servis")));
		ucretsiz_aksam_yemegi.setText(Convert(extras.getString("ucretsiz_aksam_yemegi")));
		ala_carte.setText(Convert(extras.getString("ala_carte")));
		
		ala_carte_2.setText(Convert(extras.getString("ala_carte_2")));
		ala_carte_3.setText(Convert(extras.getString("ala_carte_3")));
		ala_carte_4.setText(Convert(extras.getString("ala_carte_4")));
		ala_carte_5.setText(Convert(extras.getString("ala_carte_5")));
		bar.setText(Convert(extras.getString("bar")));
		bar_2.setText(Convert(extras.getString("bar_2")));
		bar_3.setText(Convert(extras.getString("bar_3")));
		casino.setText(Convert(extras.getString("casino")));
		mekan_disko.setText(Convert(extras.getString("mekan_disko")));
		
		
		// An empty URL shows the profile drawable through the options built in loadImageFromURL.
		loadImageFromURL(extras.getString("image_url"));
		// The footer is added before any adapter is set in onPostExecute, which older ListView
		// versions require.
		commentListView.addFooterView(loadmorebutton);
		loadmorebutton.setBackgroundDrawable(getResources().getDrawable(R.drawable.placesbuttonsimage));
		wifiayarlarititle="İnternet bağlantısı bulunamadı";
		wifiayarlariexpl="Wifi açmak ister misiniz?";
		wifiayarlariyes="Evet";
		wifiayarlarino="Hayır";
		// The "*" here refers to the marker that Convert keeps as "Var*" for answers containing an
		// asterisk.
		hotel_star_warning.setText("(*) İşaretli özellikler ücretli olabilir.");
	    loadmorebutton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Worked numbers: from 0..10 the first click gives firstrow 11 and secondrow
					// 20; the next click gives 21 and 30.
					firstrow=secondrow+1;
					secondrow=secondrow+10;
					// Unlike the first load, this request is not gated on a network check.
					new MyTask().execute(UserCommentUrl+get_place_name+"&first_row_number="+firstrow+"&second_row_number="+secondrow+"&language_ID="+"1");
					// Setting this after execute is enough: execute returns at once, and
					// onPostExecute runs later on the main thread, so the task already sees
					// "second".
					loadmorebuttoncheck="second";
				}
		});
	    
	    // Only the first page request depends on this check; when it fails, no comment request is
	    // made from onCreate.
	    if(com.Eldalin.CyprusTravelGuide.Utils.isNetworkAvailable(this)){
	    	
	    	 new MyTask().execute(UserCommentUrl+get_place_name+"&first_row_number="+firstrow+"&second_row_number="+secondrow+"&language_ID="+"1");
	    	
	    }else{
	    	 // The dialog cannot be cancelled, so the user must choose. The positive button opens
	    	 // the wifi settings and leaves this screen open, and the first page is requested only
	    	 // from onCreate.
	    	 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			  
				// set title
				 alertDialogBuilder.setTitle(wifiayarlarititle);
	 
				// set dialog message
				 alertDialogBuilder
					.setMessage(wifiayarlariexpl)
					.setCancelable(false)
					.setPositiveButton(wifiayarlariyes,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							Intent intent=new Intent(Settings.ACTION_WIFI_SETTINGS);
							startActivity(intent);
						}
					  })
					.setNegativeButton(wifiayarlarino,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							
							// Closes the detail screen when the user declines to enable wifi.
							finish();
						}
					});
					
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
	 
					// show it
					alertDialog.show();
	    }
	    show_all_hotels.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Intent.ACTION_VIEW, 
						   Uri.parse("https://maps.google.com/maps/ms?hl=tr&ie=UTF8&oe=UTF8&msa=0&msid=205378855955786498420.0004dd788ee89f5c8434b")); 
						// When Maps is installed, setClassName pins the intent to that activity;
						// otherwise the system picks any handler for the ACTION_VIEW link, such as
						// a browser.
						if(isAppInstalled("com.google.android.apps.maps")){
							intent.setClassName("com.google.android.apps.maps", 
							  "com.google.android.maps.MapsActivity"); 
						}
						startActivity(intent);
			}
			// Returns true only when getPackageInfo returns normally; NameNotFoundException means
			// the package is absent.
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
	    
		navigation_url.setOnClickListener(new View.OnClickListener() {
			// Read once, when the listener is created in onCreate, and reused on every click.
			String navigation_url_string=extras.getString("navigation_url");
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Intent.ACTION_VIEW, 
				   Uri.parse(navigation_url_string)); 
				// Same pinning rule as the show_all_hotels button: Maps if installed, otherwise
				// whatever handles the link.
				if(isAppInstalled("com.google.android.apps.maps")){
					intent.setClassName("com.google.android.apps.maps", 
							  "com.google.android.maps.MapsActivity"); 
				}
				startActivity(intent);
				
			}
			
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
		write_review.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
						// Passes the raw name extra, not the percent-encoded get_place_name,
						// together with language "1", the "TR" choice and the hotel's image URL.
						Intent sendintent = new Intent(getApplicationContext(),WriteReview.class);
						sendintent.putExtra("Place_name",extras.getString("name"));
						sendintent.putExtra("Language_ID","1");
						sendintent.putExtra("icon_url", extras.getString("image_url"));
						sendintent.putExtra("Dil_secimi", "TR");
						startActivity(sendintent);
				}
			});
	}
	/**
	 * Maps a yes/no answer to display text by its first character only. Examples: "Yes*" gives
	 * "Var*", "y" gives "Var", "no" gives "Yok", and an answer starting with any other character,
	 * including an empty string, is returned unchanged. An asterisk survives only on yes answers,
	 * so "N*" gives plain "Yok".
	 */
	private String Convert(String answer) {
		String cevap;
		if(answer.startsWith("Y")||answer.startsWith("y")){
			if(answer.contains("*")){
				cevap="Var*";
			}else{
				cevap="Var";
			}
		}else if (answer.startsWith("N")||answer.startsWith("n")){
			cevap="Yok";
		}else{
			cevap=answer;
		}
		return cevap;
	}
	private void loadImageFromURL(String url) {
		
		// A stub image is shown while loading and the profile image is shown for an empty URL;
		// results are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.profile)
		.showImageForEmptyUrl(R.drawable.profile)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		
		// ImageLoader is a process-wide singleton, initialised here with a default configuration
		// built from this context.
		imageLoader=ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
	
		// The progress bar is shown when loading starts and hidden on both failure and completion,
		// so it never stays visible after an attempt ends.
		imageLoader.displayImage(url, imgView, options,new ImageLoadingListener() {
			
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
	  * Builds a fresh adapter from arrayOfList and the six star drawables, replacing whatever
	  * adapter the list held before.
	  */
	 public void setAdapterToListview(List<Hotels> filterArray) {
		  UserCommentsRowAdapter objAdapter = new UserCommentsRowAdapter(TRHotelsDetailActivity.this, R.layout.user_comment_row, arrayOfList,star_0,star_1,star_2,star_3,star_4,star_5);
		  commentListView.setAdapter(objAdapter);
	    
	 }
	 
	 @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			MenuInflater mi=getMenuInflater();
			// Inflates the shared menu resource; the loop below then overrides each item's title
			// and icon with the Turkish set.
			mi.inflate(R.layout.mymenu, menu);
			
			String[] menuitemarray = getResources().getStringArray(R.array.Menu_Item_TR);
			// Item i takes its title from the string array and its icon from menuitemdrawable;
			// getItem throws if the array has more entries than the menu has items.
			for(int i=0;i<menuitemarray.length;i++){
				menu.getItem(i).setTitle(menuitemarray[i]);
				menu.getItem(i).setIcon(menuitemdrawable[i]);
			}
			// Returning true makes the menu display.
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch(item.getItemId()){
			
			case R.id.menu_language:
				Intent intent = new Intent(getApplicationContext(), ENGMainpage.class);
				startActivity(intent);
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
				// The created object is not kept; only its construction with "TR" and this
				// activity is used.
				new AboutApplication("TR",this);
				break;
			case R.id.menu_rate_app:
				// Opens this app's store page by package name; the catch below shows a toast when
				// no activity can handle the market URI.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
				    startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(this, "Google Play Marketi Açamadı", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.menu_exit:
				// Sends the user to the home screen without finishing this activity, so it stays
				// in its task.
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				break;
			default:
				// Ids not handled above go to the default handling; each handled case falls
				// through to return true.
				return super.onOptionsItemSelected(item);
				
			}
			return true;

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
		 * params[0] is the full request URL. onPreExecute and onPostExecute run on the main thread
		 * around the background fetch, and they share pDialog and arrayOfList with the activity.
		 */
		class MyTask extends AsyncTask<String, Void, Void> {
			
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Each task creates a new dialog and overwrites the field, so onDestroy and
				// onPostExecute only see the most recently created one.
				pDialog = new ProgressDialog(TRHotelsDetailActivity.this);
		        pDialog.setMessage("Yükleniyor...");
		        pDialog.show();
		        
			}

			@Override
			protected Void doInBackground(String... params) {
				// The parser's result may be null or empty; onPostExecute treats both cases as no
				// data.
				arrayOfList = new UserCommentParser().getData(params[0]);
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// Checked before dismissing so that a dialog that is already gone is not touched.
				if(pDialog!= null && pDialog.isShowing()){
					 pDialog.dismiss();
				  }
				// With no rows on the first load, a toast is shown and the screen closes; on a
				// load-more click, only a toast is shown and the current list stays as it was.
				if(arrayOfList == null || arrayOfList.size() == 0 ){
		    			if(loadmorebuttoncheck.equalsIgnoreCase("first")){
		    				
							Toast.makeText(TRHotelsDetailActivity.this, "Veri Bulunamadı!!!", Toast.LENGTH_SHORT).show();
							finish();	
							
		    			}else{
		    				
		    				Toast.makeText(TRHotelsDetailActivity.this, "Daha Fazla Yorum Bulunamadı!!!", Toast.LENGTH_SHORT).show();
		    			}
		    			
		    	}
		    	else{
		    	
		    		// Only a non-empty page reaches the adapter, so an empty load-more result
		    		// never clears the visible comments.
		    		setAdapterToListview(arrayOfList);
					
		    	}
			
			}
		}
}
