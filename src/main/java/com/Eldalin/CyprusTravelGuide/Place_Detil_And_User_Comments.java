/*
 * Shows one place passed in by Intent extras (name, image, star rating, phone, capacity for bars)
 * with a paged list of user comments fetched from a web service. The "Dil_secimi" extra picks ENG
 * or TR strings, the menu labels and icons, and the language_ID sent to the service. Each request
 * builds a URL from the encoded place name, the row window and the language, then runs MyTask,
 * which parses off the UI thread into arrayOfList and hands it to setAdapterToListview. The footer
 * button widens the row window and starts a new MyTask. The call, map and review buttons and the
 * options menu start other activities.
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
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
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

public class Place_Detil_And_User_Comments extends Activity{
	 AlertDialog.Builder usercommentalaert;
	 ListView listView;
	 String[] menuitemarray;
	 /**
	  * Icons for the options menu, in the same order as the items in mymenu and the entries of the
	  * Menu_Item arrays; onCreate swaps index 0 for the TR screen.
	  */
	 int[] menuitemdrawable = {R.drawable.menu_turkce,
			 				   R.drawable.menu_places,
			 				   R.drawable.menu_contact,
			 				   R.drawable.menu_about_us,
			 				   R.drawable.menu_rate,
			 				   R.drawable.menu_exit};
	 /**
	  * Set by onCreate only for "ENG" or "TR"; nonumberfoundstring is assigned only in the TR
	  * branch.
	  */
	 String Dil_secimi,wifiayarlariexpl,wifiayarlariyes,wifiayarlarino,wifiayarlarititle,rateappstring,nodatafoundstring,nomorecommentstring,
	 loadingstring,loadmorebuttontext,kapasite,nonumberfoundstring;
     private ProgressBar pbar;
     private ImageView imgView,star_image;
     private TextView name,userreviews,tvkapasite;
     private Button callbutton,writereview,navigation_url,show_all_places;
     List<Places> arrayOfList;
	 final Context context = this;
	 int language_ID;
	 String showallplaces;
	 /**
	  * Inclusive row window sent to the service; the footer button moves both bounds forward.
	  */
	 private int firstrow = 0;
	 private int secondrow = 10;
	 String get_place_name;
	 String loadmorebuttoncheck;
     /**
      * Ends in "place_name=", so the encoded name is appended straight after it, then the row and
      * language parameters.
      */
     private String UserCommentUrl = "http://nctg.travelguide.example/NorthCyprusTravelGuideWebService.asmx/ReturnUserComment?place_name=";
	 Drawable star_0 = null;
	 Drawable star_1 = null;
	 Drawable star_2 = null;
	 Drawable star_3 = null;
	 Drawable star_4 = null;
	 Drawable star_5 = null;
	 private DisplayImageOptions options;
     String mekan_tipi;
	 private ImageLoader imageLoader; 
	@Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.place_detail_user_comment);
            this.usercommentalaert = new AlertDialog.Builder(this);

            
            listView = (ListView)findViewById(R.id.listview_user_comment);
            pbar = (ProgressBar) findViewById(R.id.pbardesc_places);
            imgView = (ImageView) findViewById(R.id.user_rating_detail_place_image);
            name = (TextView) findViewById(R.id.user_rating_detail_place_name);
            tvkapasite = (TextView) findViewById(R.id.Bar_kapasite);
            star_image = (ImageView) findViewById(R.id.user_rating_detail_star_image);
            writereview = (Button)findViewById(R.id.user_rating_detail_review_button);
            callbutton = (Button)findViewById(R.id.user_rating_detail_call_button);
            navigation_url = (Button)findViewById(R.id.user_rating_detail_navigation_url);
            show_all_places = (Button)findViewById(R.id.user_rating_detail_show_all_place);
            star_0 = getResources().getDrawable(R.drawable.user_rate_0);
            star_1 = getResources().getDrawable(R.drawable.user_rate_1);
            star_2 = getResources().getDrawable(R.drawable.user_rate_2);
            star_3 = getResources().getDrawable(R.drawable.user_rate_3);
            star_4 = getResources().getDrawable(R.drawable.user_rate_4);
            star_5 = getResources().getDrawable(R.drawable.user_rate_5);
            userreviews = (TextView) findViewById(R.id.kullaniciyorumlari);
            // "first" until the footer button is clicked; onPostExecute reads it to tell an empty
            // first load from an empty later page.
            loadmorebuttoncheck = "first";
            // Built in code and added as the list footer, so it sits below the last comment row.
            final Button btnLoadMore = new Button(this);
            btnLoadMore.setBackgroundDrawable(getResources().getDrawable(R.drawable.placesbuttonsimage));
            final Bundle extras = getIntent().getExtras();
            // Only these two place types set showallplaces; for any other type it stays null.
            mekan_tipi = extras.getString("mekan_tipi");
            if(mekan_tipi.equalsIgnoreCase("Cafe & Restaurant")){
                showallplaces="https://maps.google.com/maps/ms?hl=tr&ie=UTF8&oe=UTF8&msa=0&msid=205378855955786498420.0004dd788d736d9a970a8";
            }
            else if(mekan_tipi.equalsIgnoreCase("Disco & Bar")){
                showallplaces="https://maps.google.com/maps/ms?hl=tr&ptab=2&ie=UTF8&oe=UTF8&msa=0&msid=205378855955786498420.0004dd788ae74d8b99554";
            }
            Dil_secimi = extras.getString("Dil_secimi");
			if(Dil_secimi.equalsIgnoreCase("ENG")){				
				wifiayarlarititle = "No internet Connection Found";
				wifiayarlariexpl = "Would you like to open wifi";
				wifiayarlariyes = "Yes"; 
				wifiayarlarino = "No";
				// language_ID is sent to the service and passed on to WriteReview as a string: 2
				// for ENG, 1 for TR.
				language_ID = 2;
				rateappstring = "Couldn't launch the market";
				nodatafoundstring = "No data found from web!!!";
				nomorecommentstring = "No more comment found on the web!!!";
				menuitemarray = getResources().getStringArray(R.array.Menu_Item_ENG);
				loadingstring = "Loading ...";
				loadmorebuttontext = "Show More User Comment";
				kapasite = "Capacity : ";
				navigation_url.setText("Drive Me There");
				show_all_places.setText("Show All "+mekan_tipi+" On The Map");
				writereview.setText("Write Review");
				userreviews.setText("User Reviews");
			}
			else if(Dil_secimi.equalsIgnoreCase("TR")){
				// The first menu item switches language, so the TR screen shows the icon for
				// English.
				menuitemdrawable[0] = R.drawable.menu_english;								
				wifiayarlarititle = "İnternet bağlantısı bulunamadı";
				menuitemarray = getResources().getStringArray(R.array.Menu_Item_TR);
				wifiayarlariexpl = "Wifi açmak ister misiniz?";
				wifiayarlariyes = "Evet"; 
				wifiayarlarino = "Hayır";
				rateappstring = "Google Play Marketi Açamadı";
				language_ID = 1;
				nodatafoundstring = "Veri Bulunamadı!!!";
				nomorecommentstring = "Daha Fazla Kullanıcı Yorumu Bulunamadı!!!";
				loadingstring = "Yükleniyor ...";
				loadmorebuttontext = "Daha Fazla Kullanıcı Yorumu Göster";
				kapasite = "Kapasite : ";
				nonumberfoundstring="Aramak için numara bulunamadı";
				navigation_url.setText("Yol Tarifi Al");
				show_all_places.setText("Tüm "+mekan_tipi+"ları Haritada Göster");
				writereview.setText("Yorum Yaz");
				userreviews.setText("Kullanıcı Yorumları");
			}
			btnLoadMore.setText(loadmorebuttontext);
			btnLoadMore.setTypeface(null, Typeface.BOLD_ITALIC);	
			
			// Capacity is shown only for bars; for other types tvkapasite keeps its layout text.
			if(extras.getString("mekan_tipi").equalsIgnoreCase("Disco & Bar")){
				tvkapasite.setText(kapasite+extras.getString("kapasite"));
			}
			
			// Percent-encode spaces, '&' and Turkish letters for the query string
			String[] special_char = {" ","&","ğ","Ğ","ü","Ü","ı","İ","ş","Ş","ç","Ç","ö","Ö"};
			String[] uni_codes = {"%20","%26","%C4%9F","%C4%9E","%C3%BC","%C3%9C","%C4%B1","%C4%B0","%C5%9F","%C5%9E","%C3%A7","%C3%87","%C3%B6","%C3%96"};
			// The raw name is still read from the extras later for the title and WriteReview; only
			// this copy is encoded for the URL.
			get_place_name = extras.getString("name");
			for(int i=0;i<special_char.length;i++){
				if(get_place_name.contains(special_char[i])){
					// replaceAll takes a regex, but none of these characters is a regex
					// metacharacter, so each matches literally, and no replacement adds a
					// character that a later pass would change again. Example: "Kale Bar & Cafe"
					// becomes "Kale%20Bar%20&%20Cafe" after the space pass, then
					// "Kale%20Bar%20%26%20Cafe".
					get_place_name = get_place_name.replaceAll(special_char[i], uni_codes[i]);				
				}
			}

			listView.addFooterView(btnLoadMore);
	        btnLoadMore.setOnClickListener(new View.OnClickListener() {
			 
	                        	@Override
	                        	public void onClick(View v) {
	                        		// Paging window sent to the service: the first load asks for
	                        		// rows 0 to 10, the first click asks for 11 to 20 and the
	                        		// second click asks for 21 to 30.
	                        		Place_Detil_And_User_Comments.this.firstrow = Place_Detil_And_User_Comments.this.secondrow+1;
	                        		// The window moves on even after an empty page: if 11 to 20
	                        		// came back empty, the next click still asks for 21 to 30.
	                        		Place_Detil_And_User_Comments.this.secondrow = Place_Detil_And_User_Comments.this.secondrow+10;
	                        		new MyTask().execute(new String[] { Place_Detil_And_User_Comments.this.UserCommentUrl+get_place_name+"&first_row_number="+Place_Detil_And_User_Comments.this.firstrow+"&second_row_number="+Place_Detil_And_User_Comments.this.secondrow+"&language_ID="+Place_Detil_And_User_Comments.this.language_ID });	 
	                        		// Set after execute, yet still seen by this task's
	                        		// onPostExecute, which can only run on the main thread once
	                        		// this handler returns.
	                        		loadmorebuttoncheck="second";
	                        	}
	                        });
	    	name.setText(extras.getString("name"));
	      	loadImageFromURL(extras.getString("icon_url"));
	      	// "no" marks a place without a number; INVISIBLE hides the button but keeps its space
	      	// in the layout.
	      	if(extras.getString("tel").equalsIgnoreCase("no")){  
	      		callbutton.setVisibility(View.INVISIBLE);
	  		}
	  		else{
	  			callbutton.setText(extras.getString("tel"));
	  		}
	      	
	      	// Without a network, the request waits for onRestart, e.g. back from Wi-Fi settings.
	      	if(Utils.isNetworkAvailable(this)==true){  
	      		new MyTask().execute(new String[] { UserCommentUrl+get_place_name+"&first_row_number="+Place_Detil_And_User_Comments.this.firstrow+"&second_row_number="+Place_Detil_And_User_Comments.this.secondrow+"&language_ID="+Place_Detil_And_User_Comments.this.language_ID });
	      	}
	  		else{ 
	  			// The dialog can't be cancelled, so the user must pick one of its two buttons.
	  			// "Yes" opens Wi-Fi settings and leaves this screen open for onRestart; "No"
	  			// closes the screen.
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
	  			Place_Detil_And_User_Comments.this.finish();
	  		}  
	  		});
	  			
	  			AlertDialog alertDialog = alertDialogBuilder.create();
	  			alertDialog.show();
	  		}
	      	// Only "0" to "5" pick a star image; any other value leaves star_image's background as
	      	// the layout sets it.
	      	if(extras.getString("Average").equalsIgnoreCase("5")){
	      		star_image.setBackgroundDrawable(star_5);
	      	}
	      	else if(extras.getString("Average").equalsIgnoreCase("4")){
	      		star_image.setBackgroundDrawable(star_4);
	      	}
	      	else if(extras.getString("Average").equalsIgnoreCase("3")){
	      		star_image.setBackgroundDrawable(star_3);
	      	}
	      	else if(extras.getString("Average").equalsIgnoreCase("2")){
	      		star_image.setBackgroundDrawable(star_2);
	      	}
	      	else if(extras.getString("Average").equalsIgnoreCase("1")){
	      		star_image.setBackgroundDrawable(star_1);
	      	}
	      	else if(extras.getString("Average").equalsIgnoreCase("0")){
	      		star_image.setBackgroundDrawable(star_0);
	      	}
	      	show_all_places.setOnClickListener(new View.OnClickListener() {
				 
				public void onClick(View view) {
					Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(showallplaces));
					// If Google Maps is installed, the intent is pinned to its map activity; if
					// not, the URL goes to any app that handles it, such as a browser.
					if(isAppInstalled("com.google.android.apps.maps")==true){
						i.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
					}
					startActivity(i);
				}
				// getPackageInfo throws NameNotFoundException when the package is absent, so
				// success means installed.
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
				// Read once, when the listener is built in onCreate.
				String navigation_url_string = extras.getString("navigation_url");
					public void onClick(View view) 
					{
						Intent h = new Intent(Intent.ACTION_VIEW,Uri.parse(navigation_url_string));
						if(isAppInstalled("com.google.android.apps.maps")==true){
	        				h.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
	        			}
						startActivity(h);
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
	      	callbutton.setOnClickListener(new View.OnClickListener() {
				String calling = "tel:"+extras.getString("tel");
				
					public void onClick(View view) 
					{
						if(extras.getString("tel").equalsIgnoreCase("no")){  
					    	Toast.makeText(Place_Detil_And_User_Comments.this, nonumberfoundstring, Toast.LENGTH_SHORT).show();
					    }
						else{
							// ACTION_DIAL opens the dialer with the number filled in and places no
							// call itself, so no call permission is needed.
							Intent callIntent = new Intent(Intent.ACTION_DIAL);
					        callIntent.setData(Uri.parse(calling));
					        context.startActivity(callIntent);
						}
					}								
			});
	      	writereview.setOnClickListener(new View.OnClickListener() {
         			 
				public void onClick(View view) 
				{
						Intent sendintent = new Intent(getApplicationContext(), WriteReview.class);
						sendintent.putExtra("Place_name", extras.getString("name"));
						// Handed over as a string, so WriteReview reads "1" or "2", not an int.
						sendintent.putExtra("Language_ID", String.valueOf(language_ID));
						sendintent.putExtra("icon_url", extras.getString("icon_url"));
						sendintent.putExtra("Dil_secimi", Dil_secimi);
						startActivity(sendintent);	 
				}
			});
        }
	
    /**
     * Uses the profile drawable while loading and when the URL is empty, caches in memory and on
     * disc, and shows pbar only while the image loads.
     */
    private void loadImageFromURL(String url) {
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.profile)
		.showImageForEmptyUrl(R.drawable.profile)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		imageLoader = ImageLoader.getInstance();
		// Runs on every onCreate with the library's default configuration for this context.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		imageLoader.displayImage(url, imgView, options, new ImageLoadingListener() {
		@Override
		public void onLoadingComplete() {
			pbar.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onLoadingFailed() {
			pbar.setVisibility(View.INVISIBLE);

		}

		@Override
		public void onLoadingStarted() {
			pbar.setVisibility(View.VISIBLE);
		}
	});
	}
    /**
     * Builds a new adapter from arrayOfList, the list MyTask stored last, so each load replaces
     * the rows shown with that page; filterArray is not read. All six star drawables go to the
     * adapter so each row can show its own rating.
     */
    public void setAdapterToListview(List<Places> filterArray)
	 {
		arrayOfList = this.arrayOfList;
		UserCommentsRowAdapter objAdapter = new UserCommentsRowAdapter(Place_Detil_And_User_Comments.this, R.layout.user_comment_row, arrayOfList,star_0,star_1,star_2,star_3,star_4,star_5);		
		listView.setAdapter(objAdapter);
	
	 }	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
		 getMenuInflater().inflate(R.layout.mymenu, menu); 
		 // Sets items by index, so mymenu must have at least as many items as menuitemarray has
		 // entries, in the same order as menuitemdrawable, or getItem throws.
		 for (int i=0; i<menuitemarray.length; i++) 
		 {
			 menu.getItem(i).setTitle(menuitemarray[i]);
			 menu.getItem(i).setIcon(menuitemdrawable[i]);
		 } 
		 return true; 
	 }
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		
		// Each menu item opens the screen for the current language; items handled here return true
		// at the end, and unknown ids or languages go to the superclass.
		if(Dil_secimi.equalsIgnoreCase("ENG")){
		switch(item.getItemId()) 
        { 
                case R.id.menu_language:
                {
                	Intent intent;
					// The language item opens the main page of the other language: TR from ENG,
					// English from TR.
					intent = new Intent(getApplicationContext(), TRMainpage.class);
                		startActivity(intent);
                        break;
                } 
                case R.id.menu_places:
                {
                	Intent intent;
                	intent = new Intent(getApplicationContext(), ENGPlacesCitySelection.class);
           			startActivity(intent);
                    break;
                    
                 }
                case R.id.menu_contact:
                {                	
                	Intent intent;
                	intent = new Intent(getApplicationContext(), ENGContactUs.class);
            		startActivity(intent);
                    break;
                    
                }
                case R.id.menu_about_us:
                {
                	new AboutApplication("ENG",this);
                    break;
                    
                }
                case R.id.menu_rate_app:
                {
                	Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this,rateappstring, Toast.LENGTH_SHORT).show();
                        }
                	break;
                }
                case R.id.menu_exit:
                {
                	Intent intent;
                	// Brings up the home screen in a new task; this activity is not finished.
                	intent = new Intent(Intent.ACTION_MAIN);
                	intent.addCategory(Intent.CATEGORY_HOME);
                	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                	startActivity(intent);
                    break;
                    
                }
                default:
                {
                    return super.onOptionsItemSelected(item);
                }
        }
		}
		else if(Dil_secimi.equalsIgnoreCase("TR")){
  		  switch(item.getItemId()) 
  	        { 
  	                case R.id.menu_language:
  	                {
  	                	Intent intent;
  						intent = new Intent(getApplicationContext(), ENGMainpage.class);
  	                		startActivity(intent);
  	                        break;
  	                } 
  	                case R.id.menu_places:
  	                {
  	                	Intent intent;
  	                	intent = new Intent(getApplicationContext(), TRPlacesCitySelection.class);
  	           			startActivity(intent);
  	                    break;
  	                    
  	                 }
  	                case R.id.menu_contact:
  	                {                	
  	                	Intent intent;
  	                	intent = new Intent(getApplicationContext(), TRContactUs.class);
  	            		startActivity(intent);
  	                    break;
  	                    
  	                }
                    case R.id.menu_about_us:
                    {
                    	new AboutApplication("TR",this);
                        break;
                        
                    }
  	                case R.id.menu_rate_app:
  	                {
  	                	Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
  	                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
  	                    try {
  	                        startActivity(goToMarket);
  	                    } catch (ActivityNotFoundException e) {
  	                        Toast.makeText(this,rateappstring, Toast.LENGTH_SHORT).show();
  	                        }
  	                	break;
  	                }
  	                case R.id.menu_exit:
  	                {
  	                	Intent intent;
  	                	intent = new Intent(Intent.ACTION_MAIN);
  	                	intent.addCategory(Intent.CATEGORY_HOME);
  	                	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  	                	startActivity(intent);
  	                    break;
  	                    
  	                }
  	                default:
  	                {
  	                    return super.onOptionsItemSelected(item);
  	                }
  	        }
  		}
		else{
			return super.onOptionsItemSelected(item);
		}
	// Reached only after a handled case breaks out of its switch.
	return true;
	}	
	/** Shown while a MyTask loads. Dismissed with this screen, so its window does not leak. */
	ProgressDialog pDialog;

	@Override
	protected void onDestroy() {
		// Dismissing the dialog before the activity is destroyed keeps its window from leaking.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
		super.onDestroy();
	}

	/** Back on this screen, e.g. from the Wi-Fi settings of the no-network dialog: loads if no request was made. */
	@Override
	protected void onRestart() {
		super.onRestart();
		// pDialog is set in onPreExecute and never cleared, so null here means no MyTask has
		// started yet. Returning after any request, even a failed one, doesn't reload.
		if (pDialog == null && Utils.isNetworkAvailable(this))
			new MyTask().execute(new String[] { UserCommentUrl+get_place_name+"&first_row_number="+firstrow+"&second_row_number="+secondrow+"&language_ID="+language_ID });
	}

	/**
	 * Runs one request: a progress dialog on the UI thread, parsing on a worker thread, then the
	 * list or a toast on the UI thread.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {

		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A new dialog per task replaces the reference; onDestroy and onPostExecute dismiss
			// only the latest one.
			pDialog = new ProgressDialog(Place_Detil_And_User_Comments.this);
			pDialog.setMessage(loadingstring);
			pDialog.show();
		}
		
		@Override
		protected Void doInBackground(String... params) {
	        // Writes the activity's field from the worker thread; AsyncTask makes it visible to
	        // onPostExecute on the UI thread.
	        arrayOfList = new UserCommentParser().getData(params[0]);                           
	        return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
            if(pDialog!=null && pDialog.isShowing()){
            	pDialog.dismiss();
            }
			// null and an empty list are handled alike.
			if(arrayOfList==null||arrayOfList.size()==0){   
				// An empty first load leaves nothing to show, so the screen closes; an empty later
				// page only shows a toast and keeps the current adapter.
				if(loadmorebuttoncheck.equalsIgnoreCase("first")){
					  Toast.makeText(Place_Detil_And_User_Comments.this, nodatafoundstring, Toast.LENGTH_SHORT).show();
					  finish();
				}					  
				else
					  Toast.makeText(Place_Detil_And_User_Comments.this, nomorecommentstring, Toast.LENGTH_SHORT).show();
		  	}
            else{
            	// Passes the field just filled; setAdapterToListview reads arrayOfList itself.
            	setAdapterToListview(arrayOfList);
            }
		}
	 }

}
