/*
 * Turkish contact form screen. The send button first checks for a network. It then validates name,
 * email and message and shows the first problem in one shared warning dialog. When all checks
 * pass, it copies the fields into static strings and starts AsyncCallWS, which calls the SOAP
 * sendMail operation off the UI thread through getResult and reports the outcome in the same
 * dialog. The dialog button closes the screen only after a successful reply has set forfinishing;
 * the clear button empties the form and the options menu moves to other screens.
 */
package com.Dranofen.CyprusTravelGuide;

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
import android.widget.TextView;
import android.widget.Toast;

import com.Eldalin.CyprusTravelGuide.Utils;
import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGMainpage;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRPlacesCitySelection;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class TRContactUs extends Activity {

	
	/**
	 * These static fields pass data between the click handler and the background task: they are
	 * written on the UI thread just before execute and read in doInBackground, and responsestring
	 * carries the server reply back to onPostExecute. Being static, they are shared by every
	 * instance of this activity.
	 */
	private static String StringName,StringEmail,StringTel,StringMessage,StringPlatform_ID,responsestring;

	Button SendButton,ClearButton;
	EditText EdittexName,EdittexEmail,EdittexTel,EdittexMessage;
	TextView ErrorForName,ErrorForMail,ErrorForMessage,ResultTextview;
	
	InputMethodManager imm;
	AlertDialog alertDialog;
	/**
	 * SOAP call coordinates used by getResult: NAMESPACE and METHOD_NAME name the request element,
	 * SOAP_ACTION is sent with the call and URL is the transport endpoint.
	 */
	private final String NAMESPACE = "http://tempuri.org/";
	private final String URL = "https://nctg.example/NorthCyprusTravelGuideWebService.asmx";
	private final String SOAP_ACTION = "http://tempuri.org/sendMail";
	private final String METHOD_NAME = "sendMail";
	
    
	private String TAG = "PGGURU";
	
	// Set to 999 after a successful send so that the dialog button closes the screen
	int forfinishing=0;
	
	      @Override
	      public void onCreate(Bundle savedInstanceState) {
	         super.onCreate(savedInstanceState);
	         setContentView(R.layout.trcontactus);
	         
	         
	         EdittexName = (EditText) findViewById(R.id.contactus_name);
	         EdittexEmail = (EditText) findViewById(R.id.contactus_mail);
	         EdittexTel = (EditText) findViewById(R.id.contactus_tel);
	         EdittexMessage = (EditText) findViewById(R.id.contactus_message);
	         
	         ErrorForMessage = (TextView) findViewById(R.id.errorForMessage);
	         
	         SendButton = (Button) findViewById(R.id.contactus_send_button);
	         ClearButton =(Button) findViewById(R.id.contactus_clear_button);
	         
	         imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	         // One dialog object is reused for every validation warning, the sending notice and
	         // the result, so each use overwrites the title and message left by the previous one.
	         alertDialog = new AlertDialog.Builder(this).create();
	         alertDialog.setIcon(R.drawable.warning);
		     // The only button does nothing unless the last send succeeded; after a successful
		     // reply it finishes this activity.
		     alertDialog.setButton("Tamam", new DialogInterface.OnClickListener() 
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
	 				
	 				// With no network, no validation runs at all; the else branch offers to open
	 				// the Wi-Fi settings instead.
	 				if( Utils.isNetworkAvailable(TRContactUs.this)==true)
	 				{
	 					
	 					// The chain shows at most one warning per click, checking in the order
	 					// name, email present, email format, message; focus moves to the offending
	 					// field and the soft keyboard is requested for it.
	 					if( EdittexName.getText().toString().equalsIgnoreCase(""))
	 					{
	 						alertDialog.setTitle("Uyar\u0131 !");
	 						alertDialog.setMessage("L\u00fctfen ad\u0131n\u0131z\u0131 giriniz");
	 						EdittexName.requestFocus();
	 						imm.showSoftInput(EdittexName,InputMethodManager.SHOW_IMPLICIT);
	 						alertDialog.show();
	 						
	 					}
	 					
	 					else if( EdittexEmail.getText().toString().equalsIgnoreCase(""))
	    					{
	    						
	    						alertDialog.setMessage("L\u00fctfen E-posta adresinizi giriniz");
	    						EdittexEmail.requestFocus();
	    						imm.showSoftInput(EdittexEmail,InputMethodManager.SHOW_IMPLICIT);
	    						alertDialog.show();
	    						
	    					}
	 					else if( !isValidEmail(EdittexEmail.getText().toString()))
	 					{
	 						alertDialog.setTitle("Uyar\u0131 !");
	 						alertDialog.setMessage("L\u00fctfen E-posta adresinizi do\u011fru bi\u00e7imde giriniz");
	 						EdittexEmail.requestFocus();
	    						imm.showSoftInput(EdittexEmail,InputMethodManager.SHOW_IMPLICIT);
	 						alertDialog.show();
	 						
	 					}
	 					
	 					
	    					 else if( EdittexMessage.getText().toString().equalsIgnoreCase(""))
	    					 {
	    					    alertDialog.setTitle("Uyar\u0131 !");
		 						alertDialog.setMessage("L\u00fctfen mesaj\u0131n\u0131z\u0131 giriniz");
		 						EdittexMessage.requestFocus();
		 						imm.showSoftInput(EdittexMessage,InputMethodManager.SHOW_IMPLICIT);
		 						alertDialog.show();
							}
	    					 
	    					 // A separate gate outside the else-if chain that re-checks name,
	    					 // message and email format, so it is false whenever a warning was
	    					 // just shown. An empty email fails the regex and is blocked here too;
	    					 // the telephone field is optional and never checked.
	    					 if(( EdittexName.getText().toString().equalsIgnoreCase("")==false) && (EdittexMessage.getText().toString().equalsIgnoreCase("")==false) && ((isValidEmail(EdittexEmail.getText().toString())==true)) )
	 					{
	    						 
	     				// Copied into the static fields before execute so that doInBackground,
	     				// which runs on another thread, reads values that are already set.
	     				StringEmail=EdittexEmail.getText().toString();
	     				StringTel=EdittexTel.getText().toString();
	     				StringMessage = EdittexMessage.getText().toString();
	    				StringName=EdittexName.getText().toString();
	    				
						
	    				ErrorForMessage.setText("");
	    				if (ErrorForName != null)
	    				{
	    					ErrorForName.setText("");
	    				}
	    				if (ErrorForMail != null)
	    				{
	    					ErrorForMail.setText("");
	    				}
	    				
	    				// An AsyncTask instance can be executed only once, so each successful
	    				// click creates a new one.
	    				AsyncCallWS task = new AsyncCallWS();
	    				task.execute();
	 					}
	 					
	 				}
	 				else
	 				{
	 					 // This builder makes a separate, non-cancelable dialog whose local name
	 					 // shadows the field. Yes opens the system Wi-Fi settings and leaves this
	 					 // activity running underneath; No finishes the activity.
	 					 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TRContactUs.this);
		     				alertDialogBuilder.setTitle("\u0130nternet Ba\u011flant\u0131s\u0131 Bulunamad\u0131");
		     				alertDialogBuilder.setMessage("Wifi a\u00e7\u0131ls\u0131n m\u0131?")
		                .setCancelable(false)
		                .setPositiveButton("Evet",new DialogInterface.OnClickListener() 
		                {
		                    public void onClick(DialogInterface dialog,int id) 
		                    {
		                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		                        startActivity(intent);
		                    }
		                  })
		                  .setNegativeButton("Hayır",new DialogInterface.OnClickListener() 
		                  {
		                    public void onClick(DialogInterface dialog,int id) 
		                    {
		                        TRContactUs.this.finish();
		                    }
		                });

		     				
		     				AlertDialog alertDialog = alertDialogBuilder.create();
		     				alertDialog.show();
	 					
	 					
	 				}
	 			}
	 		});
	         
	         
	         // Clear only empties the four inputs; it does not touch the dialog, the static fields
	         // or forfinishing.
	         ClearButton.setOnClickListener(new OnClickListener()
	 		{
				
				@Override
				public void onClick(View v)
				{
					EdittexName.setText("");
					EdittexEmail.setText("");
					EdittexTel.setText("");
					EdittexMessage.setText("");
					
				}
	 			
	 		});	
	         
       
	      }
	      
	      /**
	       * Runs on the AsyncTask worker thread. It builds a sendMail request with five properties
	       * in the order username, usermail, usertel, mesaj and platform (fixed to Android), wraps
	       * it in a SOAP 1.1 envelope and posts it. The text of the reply is stored in
	       * responsestring; any exception is only printed and responsestring is not assigned.
	       */
	      public void getResult(String name,String email,String tel,String message)
	    	{

	    		  SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
	    		  
	    		  PropertyInfo NamePI=new PropertyInfo();
	    		  PropertyInfo MailPI=new PropertyInfo();
	    		  PropertyInfo TelPI=new PropertyInfo();
	    		  PropertyInfo MessagePI=new PropertyInfo();
	    		  PropertyInfo PlatformIDPI=new PropertyInfo();
	    		  
	    		  NamePI.setName("username");
	    		  MailPI.setName("usermail");
	    		  TelPI.setName("usertel");
	    		  MessagePI.setName("mesaj");
	    		  PlatformIDPI.setName("platform");
	    		  
	    		  NamePI.setValue(name);
	    		  MailPI.setValue(email);
	    		  TelPI.setValue(tel);
	    		  MessagePI.setValue(message);
	    		  PlatformIDPI.setValue("Android");
	    		  
	    		  NamePI.setType(double.class);
	    		  MailPI.setType(double.class);
	    		  TelPI.setType(double.class);
	    		  MessagePI.setType(double.class);
	    		  PlatformIDPI.setType(double.class);
	    		  MessagePI.setType(double.class);
	    		  
	    		  request.addProperty(NamePI);
	    		  request.addProperty(MailPI);
	    		  request.addProperty(TelPI);
	    		  request.addProperty(MessagePI);
	    		  request.addProperty(PlatformIDPI);
	    		 
	    		  
	    			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	    			// The dotNet flag makes ksoap2 serialize the request in the style that .NET
	    			// web services expect.
	    			envelope.dotNet = true;
	    			envelope.setOutputSoapObject(request);

	    			HttpTransportSE se = new HttpTransportSE(URL);
	    			SoapPrimitive response;
	    			
	    			try 
	    			{
	    				se.call(SOAP_ACTION, envelope);
	    				// The cast assumes a simple-typed reply; a complex reply throws
	    				// ClassCastException, which the catch below absorbs like any other
	    				// failure.
	    				response = (SoapPrimitive)envelope.getResponse();
	    				responsestring = response.toString();
	    				
	    				}
	    			catch (Exception e) {
	    				e.printStackTrace();
	    				
	    			}
	    			
	      
	    	}
	      
	      /**
	       * Public static check against Android's EMAIL_ADDRESS pattern, returning false for null.
	       * Calls from this class that pass a String pick the private overload instead.
	       */
	      public final static boolean isValidEmail(CharSequence target) 
	      {
	  		if (target == null) 
	  		{
	  			return false;
	  		} 
	  		else 
	  		{
	  			return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
	  		}
	      }
	      private boolean isValidEmail(String email) 
	      {
	          String emailRegex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" +
	                  "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	          return email.matches(emailRegex);
	          
	      }
	      
	     
	      
	      /**
	       * Icons by menu position: index i here must line up with item i of mymenu and entry i of
	       * Menu_Item_TR.
	       */
	      int[] menuitemdrawable={R.drawable.menu_english,R.drawable.menu_places,R.drawable.menu_contact,R.drawable.menu_about_us,R.drawable.menu_rate,R.drawable.menu_exit};
	      @Override
	      public boolean onCreateOptionsMenu(Menu menu) {
	       	// Inflate the menu; this adds items to the action bar if it is present.
	       	getMenuInflater().inflate(R.layout.mymenu, menu);
	       	// Titles from the Turkish string array replace those in the menu resource. The array
	       	// may not be longer than the menu or than menuitemdrawable (six entries), or getItem
	       	// or the array index throws.
	       	String[] menuitemarray=getResources().getStringArray(R.array.Menu_Item_TR);
	    	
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
	    	        
	    	        case R.id.menu_exit:
	    	        {
	    	        	// Sends the user to the home screen as a new task; this activity is not
	    	        	// finished and stays in its task.
	    	        	Intent startMain = new Intent(Intent.ACTION_MAIN);
	    	            
	    	            startMain.addCategory(Intent.CATEGORY_HOME);
	    	           
	    	            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	            startActivity(startMain);
	    	            break;
	    	        }
	    	        // Opens the English main page on top of the current stack without finishing
	    	        // this screen.
	    	        case R.id.menu_language:
	    	        {
	    	        	Intent languageIntent = new Intent(getApplicationContext(),
    	 						ENGMainpage.class);

    	 					startActivity(languageIntent);
	    	        	break;
	    	        	
	    	        }
	    	        case R.id.menu_places:
		        	{
		        		
		        		Intent placesIntent=new Intent (getApplicationContext(),TRPlacesCitySelection.class);
		        		startActivity(placesIntent);
		        		break;
		        		
		        	}
	    	        // Starts a new instance of this same screen on top of the current one.
	    	        case R.id.menu_contact:
	    	        {
	    	        	Intent contactIntent=new Intent (getApplicationContext(),TRContactUs.class);
		        		startActivity(contactIntent);
	    	        	break;
	    	        	
	    	        }
	    	        case R.id.menu_about_us:
	    	        {
	    	        	// The new object is not stored; only the constructor call, given the
	    	        	// language code and this activity, is made here.
	    	        	new AboutApplication("TR",this);	    	        	
	    	        	break;
	    	        	
	    	        }
	    	        case R.id.menu_rate_app:
	    	        {
	    	        	// The market: scheme needs a store app to handle it; when none exists,
	    	        	// startActivity throws ActivityNotFoundException and a toast is shown
	    	        	// instead.
	    	        	Uri uri = Uri.parse("market://details?id="+ this.getPackageName());
	    	        	Intent goToMarket = new Intent( Intent.ACTION_VIEW,uri);
	    				try 
	    				{
	    					startActivity(goToMarket);
	    				} 
	    				catch (ActivityNotFoundException e) 
	    				{
	    					Toast.makeText(this, "Google Play Marketi A\u00e7amad\u0131", Toast.LENGTH_SHORT).show();
	    				}    				
	    	        	break;
	    	        	
	    	        }

	    	        default:
	    	            return super.onOptionsItemSelected(item);
	    	    }
	    	    return true;
	        
	      }
	      
	      
	      /**
	       * Runs getResult on a background thread, framed by dialog updates on the UI thread:
	       * onPreExecute shows the sending notice and onPostExecute replaces it with the result.
	       * The String params are unused; the inputs come from the static fields.
	       */
	      private class AsyncCallWS extends AsyncTask<String, Void, Void> 
	  		{
	  		
	  		@Override
	  		protected Void doInBackground(String... params) 
	  		{
	  			Log.i(TAG, "doInBackground");
	  			getResult(StringName,StringEmail,StringTel,StringMessage);
	  			return null;
	  		}
	  		
	  		@Override
	  		protected void onPostExecute(Void result) 
	  		{
	  			Log.i(TAG, "onPostExecute");
	  			alertDialog.setTitle("Uyar\u0131 !");
	  			// Only the first character of the reply decides the outcome: a reply starting with
	  			// t counts as success, and anything else (starting with f, other text, or null) as
	  			// failure. Example: a reply starting with t sets forfinishing to 999 and clears
	  			// the form, and pressing the dialog button then finishes the activity.
	  			if(responsestring != null && responsestring.startsWith("t"))
	  			{
	  				 forfinishing=999;
	  				// responsestring is overwritten with the message for the user, so the raw
	  				// server reply is gone after this point.
	  				responsestring = "Mesaj\u0131n\u0131z i\u00e7in te\u015fekk\u00fcrler, en k\u0131sa s\u00fcrede sizinle ileti\u015fime ge\u00e7ece\u011fiz.";
	  				alertDialog.setMessage(responsestring);
	  				EdittexName.setText("");
					EdittexEmail.setText("");
					EdittexTel.setText("");
					EdittexMessage.setText("");
	  				
	  			}
	  			else if(responsestring != null && responsestring.startsWith("f"))
	  			{
	  				responsestring = "Mesaj\u0131n\u0131z g\u00f6nderilemedi !!!";
	  				alertDialog.setMessage(responsestring);
	  			}
	  			else
	  			{
	  				responsestring = "Mesaj\u0131n\u0131z g\u00f6nderilemedi !!!";
	  				alertDialog.setMessage(responsestring);
	  			}
	  			
	  			   alertDialog.show();
	  				
	  			
	  		}
	  		
	  		@Override
	  		protected void onPreExecute() 
	  		{
	  			Log.i(TAG, "onPreExecute");
	  			// Closes any warning still on screen before the dialog is reused for the sending
	  			// notice; the title from its earlier use stays unchanged.
	  			alertDialog.dismiss();
	  			alertDialog.setMessage("G\u00f6nderiliyor ...");
	  			alertDialog.show();


	  		}
	  		
	  		@Override
	  		protected void onProgressUpdate(Void... values) 
	  		{
	  			Log.i(TAG, "onProgressUpdate");
	  		}
	  		
	  		}

	      
	}
