/*
 * Checks that the English and Turkish home screens open the transport and emergency screens with
 * the expected intent actions. It also checks that buttons on those screens start ACTION_VIEW for
 * web pages and ACTION_DIAL for phone numbers, with a toast naming who is being called. Every
 * check clicks a view and reads back the next intent the shadow recorded, so no browser or dialer
 * ever runs.
 */
package com.Main.CyprusTravelGuide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.Dranofen.CyprusTravelGuide.TREmergency;
import com.Dranofen.CyprusTravelGuide.TRTransport;
import com.Tortator.CyprusTravelGuide.ENGEmergency;
import com.Tortator.CyprusTravelGuide.ENGTransport;

/** Transport links and dialling, emergency numbers, reached from the home screens. */
@RunWith(RobolectricTestRunner.class)
public class TransportEmergencyTest {

	/** Clicks the home-screen button and builds the screen from the intent it started. */
	private static <T extends Activity> T open(Class<? extends Activity> home, int buttonId, Class<T> screen, String action) {
		// setup() takes the home activity through its whole start, so its click listeners exist
		// before the click.
		Activity mainpage = Robolectric.buildActivity(home).setup().get();
		mainpage.findViewById(buttonId).performClick();
		// Reading the next started activity consumes the recorded intent. If the click started
		// nothing, this is null and the action check throws a NullPointerException.
		Intent intent = shadowOf(mainpage).getNextStartedActivity();
		assertEquals(action, intent.getAction());
		// The recorded intent is handed to the target screen, so that screen sees the action and
		// extras a real launch would give it.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Returns null when the click starts no activity. The callers' getAction or getDataString
		// calls then throw.
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void transportWebButtonOpensSiteAndPhoneButtonDials() {
		ENGTransport eng = open(ENGMainpage.class, R.id.imagebutton_transport, ENGTransport.class,
				"com.Tortator.CyprusTravelGuide.ENGTRANSPORT");
		assertEquals("www.atlasjet.com", ((Button) eng.findViewById(R.id.web3)).getText().toString());
		Intent web = click(eng, R.id.web3);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.atlasjet.com/AtlasjetWeb/atlasjet.kk?lang=EN", web.getDataString());
		Intent dial = click(eng, R.id.sirket_call8);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:03928156002", dial.getDataString());
		// This is read right after the dial click, so the latest toast is the one that click
		// showed.
		assertEquals("Calling Akgunler Shipping", ShadowToast.getTextOfLatestToast());

		TRTransport tr = open(TRMainpage.class, R.id.imagebutton_transport, TRTransport.class,
				"com.Dranofen.CyprusTravelGuide.TRTRANSPORT");
		assertEquals("http://www.akgunler.com.tr/turkce.htm", click(tr, R.id.web8).getDataString());
		Intent trDial = click(tr, R.id.sirket_call1);
		assertEquals(Intent.ACTION_DIAL, trDial.getAction());
		assertEquals("tel:02124440849", trDial.getDataString());
	}

	@Test
	public void emergencyEntryDialsItsNumber() {
		ENGEmergency eng = open(ENGMainpage.class, R.id.imagebutton_emergency, ENGEmergency.class,
				"com.Tortator.CyprusTravelGuide.ENGEMERGENCY");
		assertEquals("Kyrenia Police 03928152014", ((Button) eng.findViewById(R.id.call_glossy15)).getText().toString());
		Intent dial = click(eng, R.id.call_glossy15);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:03928152014", dial.getDataString());
		assertEquals("tel:03923712521", click(eng, R.id.call_glossy26).getDataString());

		TREmergency tr = open(TRMainpage.class, R.id.imagebutton_emergency, TREmergency.class,
				"com.Dranofen.CyprusTravelGuide.TREMERGENCY");
		assertEquals("İskele Polisi 03923712333", ((Button) tr.findViewById(R.id.call_glossy23)).getText().toString());
		Intent trDial = click(tr, R.id.call_glossy23);
		assertEquals(Intent.ACTION_DIAL, trDial.getAction());
		assertEquals("tel:03923712333", trDial.getDataString());
		assertEquals("İskele Polisi aranıyor", ShadowToast.getTextOfLatestToast());
		assertEquals("tel:112", click(tr, R.id.call_glossy4).getDataString());
	}
}
