/*
 * Shows a one-button about dialog in English or Turkish as soon as it is constructed. The
 * constructor picks the texts by the language code, ignoring case, then builds and displays the
 * dialog with the given context.
 */
package com.Main.CyprusTravelGuide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AboutApplication{
	
	String aboutapp;
	String aboutheader;
	String aboutbutton;
	
	public AboutApplication(String dilsecimi,Context context) {
	   
	   // Only "ENG" and "TR" fill the texts. Any other code leaves all three fields null.
	   if(dilsecimi.equalsIgnoreCase("ENG")){
		   aboutapp="This free android application is made by Deniz YILMAZ, Selin ARSLAN and Emre TOPAL as a graduation project from department of Computer Engineering in Eastern Mediterranean University in Republic of North Cyprus. The application's aim to guide the tourist who wants to go to Republic of North Cyprus in many way. ";
		   aboutheader="About the Application";
		   aboutbutton="OK";	   
	   }
	   else if(dilsecimi.equalsIgnoreCase("TR"))
	   {
		   aboutheader="Aplikasyon Hakk\u0131nda";
		   aboutbutton="Tamam";
		   aboutapp="Bu \u00fccretsiz android applikasyonu Deniz YILMAZ, Selin ARSLAN ve Emre TOPAL taraf\u0131ndan, Do\u011fu Akdeniz \u00dcniversitesi M\u00fchendislik Fak\u00fcltesi Bilgisayar M\u00fchendisli\u011fi B\u00f6l\u00fcm\u00fc mezuniyet projesi olarak yap\u0131lm\u0131\u015ft\u0131r. Aplikasyonun amac\u0131 Kuzey K\u0131br\u0131s T\u00fcrk Cumhuriyeti'ne gitmek isteyen turistlere bir \u00e7ok y\u00f6nden rehberlik yapmakt\u0131r.";
	   }
	   
	   	// The context must be able to host a window; the callers pass their own activity.
	   	AlertDialog alertDialog = new AlertDialog.Builder(context).create();

	    // Setting Dialog Title
		alertDialog.setIcon(R.drawable.menu_about_us);
	    alertDialog.setTitle(aboutheader);
	    // Setting Dialog Message
	    alertDialog.setMessage(aboutapp);
	    // Setting OK Button
	    alertDialog.setButton(aboutbutton, new DialogInterface.OnClickListener() {
	            // The listener does nothing, so pressing the button only closes the dialog, as
	            // alert dialog buttons do.
	            public void onClick(DialogInterface dialog, int which) {
	            	
	            }
	    });
	    // Showing Alert Message
	    alertDialog.show();
	}
}
