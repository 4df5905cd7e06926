/*
 * Lets the user rate and comment on one place. onCreate reads the extras, picks the English or
 * Turkish texts, and wires the send button; the button checks the network and the two fields, then
 * starts AsyncCallWS. AsyncCallWS calls getResult on a background thread, and the reply decides
 * which message the shared alertDialog shows.
 */
package com.Eldalin.CyprusTravelGuide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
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

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Review form for one place. It is started by the detail screens with the extras Place_name,
 * Language_ID, icon_url and Dil_secimi ("ENG" or "TR"), and sends the user's name, comment and
 * rate (0 to 5) to the web service method InsertUserComment.
 */
public class WriteReview extends Activity {

	/**
	 * The three inputs are copied from the views on the UI thread before AsyncCallWS starts,
	 * because doInBackground reads these fields and must not touch the views. responsestring
	 * carries the reply back to onPostExecute.
	 */
	private String StringName,StringComment,StringRate,responsestring;
	String Place_name,Language_ID,Dil_secimi;
	/**
	 * Filled in onCreate for the chosen language; with a Dil_secimi other than ENG or TR (in any
	 * case) these stay null.
	 */
	String wifiayarlarititle,wifiayarlariexpl,wifiayarlariyes,wifiayarlarino,rateappstring,
	reviewtitle,warningtitle,namewarning,commentwarning,sendingstring,thankyoustring,couldnotsendstring,okstring;

	Button SendButton;
	EditText EdittexName,EdittexComment;
	RatingBar RatingBarRate;
	TextView PlaceName,TextName,TextComment,TextRate;
	private ImageView imgView;
	private ProgressBar pbar;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	InputMethodManager imm;
	/**
	 * One dialog serves the field warnings, the "sending" message and the result, so its title and
	 * message are reset before each show.
	 */
	AlertDialog alertDialog;
	private final String NAMESPACE = "http://tempuri.org/";
	private final String URL = "http://nctg.example/NorthCyprusTravelGuideWebService.asmx";
	/**
	 * SOAP_ACTION is NAMESPACE followed by METHOD_NAME, and the three must be changed together to
	 * address the same service method.
	 */
	private final String SOAP_ACTION = "http://tempuri.org/InsertUserComment";
	private final String METHOD_NAME = "InsertUserComment";

	private String TAG = "WriteReview";

	// Set to 999 after a successful send so that the dialog button closes the screen
	int forfinishing=0;

	String[] menuitemarray;
	/**
	 * Parallel to menuitemarray: index i gives both the title and the icon of menu item i. Because
	 * this is an instance field, swapping entry 0 in onCreate changes only this activity's copy.
	 */
	int[] menuitemdrawable = {R.drawable.menu_turkce,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,
			R.drawable.menu_rate,R.drawable.menu_exit};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.writereview);

		imgView = (ImageView) findViewById(R.id.writereview_place_image);
		pbar = (ProgressBar) findViewById(R.id.pbardesc_places);
		PlaceName = (TextView) findViewById(R.id.writereview_place_name);
		TextName = (TextView) findViewById(R.id.writereview_name_text);
		TextComment = (TextView) findViewById(R.id.writereview_comment_text);
		TextRate = (TextView) findViewById(R.id.writereview_rate_text);
		EdittexName = (EditText) findViewById(R.id.writereview_name);
		EdittexComment = (EditText) findViewById(R.id.writereview_comment);
		RatingBarRate = (RatingBar) findViewById(R.id.writereview_rate);
		SendButton = (Button) findViewById(R.id.writereview_send_button);

		// The starting screen must supply these extras; if there are none, getExtras returns null
		// and the reads below throw.
		Bundle extras = getIntent().getExtras();
		Place_name = extras.getString("Place_name");
		Language_ID = extras.getString("Language_ID");
		Dil_secimi = extras.getString("Dil_secimi");

		// equalsIgnoreCase, so "eng" and "Eng" also select English.
		if(Dil_secimi.equalsIgnoreCase("ENG")){
			menuitemarray = getResources().getStringArray(R.array.Menu_Item_ENG);
			wifiayarlarititle = "No internet Connection Found";
			wifiayarlariexpl = "Would you like to open wifi";
			wifiayarlariyes = "Yes";
			wifiayarlarino = "No";
			rateappstring = "Couldn't launch the market";
			reviewtitle = "Write Review";
			warningtitle = "Warning !";
			namewarning = "Please enter your name";
			commentwarning = "Please enter your comment";
			sendingstring = "Sending ...";
			thankyoustring = "Thank you for your review.";
			couldnotsendstring = "Your review could not send !!!";
			okstring = "OK";
			TextName.setText("Your Name");
			TextComment.setText("Your Comment");
			TextRate.setText("Your Rate");
			SendButton.setText("Send Review");
		}
		else if(Dil_secimi.equalsIgnoreCase("TR")){
			// In Turkish the first menu item switches to English, so its icon is swapped.
			menuitemdrawable[0] = R.drawable.menu_english;
			menuitemarray = getResources().getStringArray(R.array.Menu_Item_TR);
			wifiayarlarititle = "İnternet bağlantısı bulunamadı";
			wifiayarlariexpl = "Wifi açmak ister misiniz?";
			wifiayarlariyes = "Evet";
			wifiayarlarino = "Hayır";
			rateappstring = "Google Play Marketi Açamadı";
			reviewtitle = "Yorum Yaz";
			warningtitle = "Uyarı !";
			namewarning = "Lütfen adınızı giriniz";
			commentwarning = "Lütfen yorumunuzu giriniz";
			sendingstring = "Gönderiliyor ...";
			thankyoustring = "Yorumunuz için teşekkür ederiz.";
			couldnotsendstring = "Yorumunuz gönderilemedi !!!";
			okstring = "Tamam";
			TextName.setText("Adınız");
			TextComment.setText("Yorumunuz");
			TextRate.setText("Puanınız");
			SendButton.setText("Yorumu Gönder");
		}

		PlaceName.setText(Place_name);
		// The image loads asynchronously; the progress bar is toggled by the listener in
		// loadImageFromURL.
		loadImageFromURL(extras.getString("icon_url"));

		imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setIcon(R.drawable.warning);
		// The button only closes the screen after a successful send. After a warning or a failed
		// send it just closes the dialog, so the user's input stays.
		alertDialog.setButton(okstring, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				if(forfinishing==999)
				{
					finish();
				}
			}
		});

		SendButton.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				if( Utils.isNetworkAvailable(WriteReview.this)==true)
				{

					// Only a completely empty field is rejected; a name of only spaces passes. The
					// name is checked first, so with both fields empty only the name warning
					// appears.
					if( EdittexName.getText().toString().equalsIgnoreCase(""))
					{
						alertDialog.setTitle(warningtitle);
						alertDialog.setMessage(namewarning);
						// The field is focused first because the soft keyboard is shown for the
						// focused view.
						EdittexName.requestFocus();
						imm.showSoftInput(EdittexName,InputMethodManager.SHOW_IMPLICIT);
						alertDialog.show();
					}

					else if( EdittexComment.getText().toString().equalsIgnoreCase(""))
					{
						alertDialog.setTitle(warningtitle);
						alertDialog.setMessage(commentwarning);
						EdittexComment.requestFocus();
						imm.showSoftInput(EdittexComment,InputMethodManager.SHOW_IMPLICIT);
						alertDialog.show();
					}

					else
					{
						StringName = EdittexName.getText().toString();
						StringComment = EdittexComment.getText().toString();
						// The bar moves in whole stars, from 0 to 5.
						StringRate = String.valueOf(Math.round(RatingBarRate.getRating()));

						// A new task is needed for every send, since an AsyncTask instance can run
						// only once.
						new AsyncCallWS().execute();
					}

				}
				else
				{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WriteReview.this);
					alertDialogBuilder.setTitle(wifiayarlarititle);
					// Not cancelable, so the user must either open the wifi settings or leave this
					// screen.
					alertDialogBuilder.setMessage(wifiayarlariexpl)
					.setCancelable(false)
					.setPositiveButton(wifiayarlariyes,new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog,int id)
						{
							// Opens the system wifi settings on top of this screen; the review is
							// not sent on return until the button is pressed again.
							Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
							startActivity(intent);
						}
					})
					.setNegativeButton(wifiayarlarino,new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog,int id)
						{
							WriteReview.this.finish();
						}
					});

					// This local dialog is separate from the field alertDialog, so the shared one
					// keeps its OK handler.
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			}
		});
	}

	/**
	 * Sends the review to InsertUserComment and keeps the service's answer ("true" or "false") in
	 * responsestring; it stays null when the call fails.
	 */
	public void getResult(String placeName,String userName,String comment,String rate,String languageId)
	{
		// Reset first, so a reply from an earlier send cannot be mistaken for this one when the
		// call fails.
		responsestring = null;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		PropertyInfo PlacePI=new PropertyInfo();
		PropertyInfo NamePI=new PropertyInfo();
		PropertyInfo CommentPI=new PropertyInfo();
		PropertyInfo RatePI=new PropertyInfo();
		PropertyInfo LanguagePI=new PropertyInfo();

		// These names must match the service method's parameter names, because the service binds
		// arguments by name, not by position.
		PlacePI.setName("place_name");
		NamePI.setName("user_name");
		CommentPI.setName("user_comment");
		RatePI.setName("rate");
		LanguagePI.setName("language_ID");

		PlacePI.setValue(placeName);
		NamePI.setValue(userName);
		CommentPI.setValue(comment);
		RatePI.setValue(rate);
		LanguagePI.setValue(languageId);

		PlacePI.setType(String.class);
		NamePI.setType(String.class);
		CommentPI.setType(String.class);
		RatePI.setType(String.class);
		LanguagePI.setType(String.class);

		request.addProperty(PlacePI);
		request.addProperty(NamePI);
		request.addProperty(CommentPI);
		request.addProperty(RatePI);
		request.addProperty(LanguagePI);

		// SOAP 1.1 envelope. dotNet makes ksoap2 write the request in the form ASP.NET web
		// services expect.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE se = new HttpTransportSE(URL);
		SoapPrimitive response;

		try
		{
			// A blocking HTTP call, so it must run off the UI thread; here it runs in
			// doInBackground.
			se.call(SOAP_ACTION, envelope);
			// The cast expects a simple value reply. A fault or another reply type throws, the
			// catch below handles it, and responsestring stays null.
			response = (SoapPrimitive)envelope.getResponse();
			responsestring = response.toString();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The profile drawable stands in while the place image loads and when its URL is empty.
	 */
	private void loadImageFromURL(String url) {
		// Images are cached in memory and on disc, so reopening the same place does not download
		// its icon again.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.profile)
		.showImageForEmptyUrl(R.drawable.profile)
		.cacheInMemory()
		.cacheOnDisc()
		.build();

		imageLoader = ImageLoader.getInstance();
		// ImageLoader is a process-wide singleton, so this configures the shared instance each
		// time the screen is created.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		imageLoader.displayImage(url, imgView, options, new ImageLoadingListener() {

			@Override
			public void onLoadingStarted() {
				// The bar shows only while a download is in progress; both failure and completion
				// hide it again.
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.layout.mymenu, menu);
		// Titles and icons are set by position, so the items in R.layout.mymenu must appear in the
		// same order as the string array and menuitemdrawable.
		for (int i = 0; i < menuitemarray.length; i++) {
			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The language item opens the other language's main page; every other item stays in the
		// current language.
		boolean eng = Dil_secimi.equalsIgnoreCase("ENG");
		switch (item.getItemId()) {
		case R.id.menu_language:
			startActivity(new Intent(getApplicationContext(), eng ? TRMainpage.class : ENGMainpage.class));
			return true;
		case R.id.menu_places:
			startActivity(new Intent(getApplicationContext(), eng ? ENGPlacesCitySelection.class : TRPlacesCitySelection.class));
			return true;
		case R.id.menu_contact:
			startActivity(new Intent(getApplicationContext(), eng ? ENGContactUs.class : TRContactUs.class));
			return true;
		case R.id.menu_about_us:
			new AboutApplication(eng ? "ENG" : "TR", this);
			return true;
		case R.id.menu_rate_app:
			// Opens this app's own page in the market app. With no market app installed,
			// startActivity throws ActivityNotFoundException and a toast is shown instead.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, rateappstring, Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_exit:
			// Brings the home screen to the front; this activity is not finished and stays in its
			// task.
			Intent startMain = new Intent(Intent.ACTION_MAIN);
			startMain.addCategory(Intent.CATEGORY_HOME);
			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startMain);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Runs the send off the UI thread. onPreExecute and onPostExecute run on the UI thread, so
	 * only they touch the dialog and views.
	 */
	private class AsyncCallWS extends AsyncTask<String, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");
			// The warning dialog may still be open, so it is closed before its title and message
			// change to "sending".
			alertDialog.dismiss();
			alertDialog.setTitle(reviewtitle);
			alertDialog.setMessage(sendingstring);
			alertDialog.show();
		}

		@Override
		protected Void doInBackground(String... params)
		{
			// Reads the fields that the send button's handler filled just before execute.
			getResult(Place_name,StringName,StringComment,StringRate,Language_ID);
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			// The service answers "true" or "false", so a leading "t" means it stored the review;
			// a null or "false" reply shows the failure message.
			if(responsestring != null && responsestring.startsWith("t"))
			{
				// Marks success so that pressing OK closes the screen.
				forfinishing=999;
				alertDialog.setMessage(thankyoustring);
				// Clearing the form stops the same review from being sent twice.
				EdittexName.setText("");
				EdittexComment.setText("");
				RatingBarRate.setRating(0);
			}
			else
			{
				alertDialog.setMessage(couldnotsendstring);
			}
			// The same dialog shows the result; its message simply replaces "sending".
			alertDialog.show();
		}
	}
}
