/*
 * Tests the English and Turkish contact forms. open reaches each form through its home screen's
 * contact button and checks the started intent's action; fill and fields set and read the four
 * inputs. sendAndWait clicks Send and waits until the first dialog message is replaced by the
 * outcome. received reads the server's log of calls and picks the sendMail call carrying a unique
 * marker, so each test checks only its own submission even when the log holds others.
 */
package com.Main.CyprusTravelGuide;

import static com.Main.CyprusTravelGuide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.Dranofen.CyprusTravelGuide.TRContactUs;
import com.Tortator.CyprusTravelGuide.ENGContactUs;

/** The contact form, its checks and its sendMail call to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

	/**
	 * The English answer to a call that returned true.
	 */
	private static final String THANKS = "Thank you for your message, we will contact you as soon as possible.";

	private static <T extends Activity> T open(Class<? extends Activity> home, Class<T> screen, String action) {
		Activity mainpage = Robolectric.buildActivity(home).setup().get();
		mainpage.findViewById(R.id.imagebutton_contact_us).performClick();
		Intent intent = shadowOf(mainpage).getNextStartedActivity();
		// The contact button starts an intent by action, and that same intent is passed on to
		// build the form.
		assertEquals(action, intent.getAction());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void fill(Activity a, String name, String mail, String tel, String message) {
		((EditText) a.findViewById(R.id.contactus_name)).setText(name);
		((EditText) a.findViewById(R.id.contactus_mail)).setText(mail);
		((EditText) a.findViewById(R.id.contactus_tel)).setText(tel);
		((EditText) a.findViewById(R.id.contactus_message)).setText(message);
	}

	private static String fields(Activity a) {
		// The leading empty string makes + concatenate the Editable texts; a fully cleared form
		// yields "".
		return "" + ((EditText) a.findViewById(R.id.contactus_name)).getText() + ((EditText) a.findViewById(R.id.contactus_mail)).getText()
				+ ((EditText) a.findViewById(R.id.contactus_tel)).getText() + ((EditText) a.findViewById(R.id.contactus_message)).getText();
	}

	private static String dialogMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Only a dialog that is still showing counts, so an earlier dismissed dialog reads as
		// none.
		return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
	}

	private static String sendAndWait(Activity a) throws InterruptedException {
		a.findViewById(R.id.contactus_send_button).performClick();
		// The message shown right after the click is the sending message; the wait ends once a
		// different message, or no dialog, takes its place.
		String sending = dialogMessage();
		waitFor(() -> !sending.equals(dialogMessage()));
		return dialogMessage();
	}

	/** The sendMail call the stand-in received with this value in one of its parameters, with "result", or null. */
	private static Map<String, String> received(String marker) throws Exception {
		// The server's log is XML with one call element per request it recorded.
		try (InputStream in = new URL("http://standin.example/_received").openStream()) {
			NodeList calls = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("call");
			for (int i = 0; i < calls.getLength(); i++) {
				Element call = (Element) calls.item(i);
				Map<String, String> p = new HashMap<>();
				// The call's result attribute goes into the same map as the parameters, each child
				// element stored under its tag name.
				p.put("result", call.getAttribute("result"));
				for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
					p.put(n.getNodeName(), n.getTextContent());
				}
				// Matches when any parameter equals the marker, which is why the tests build
				// markers from System.nanoTime.
				if ("sendMail".equals(call.getAttribute("method")) && p.containsValue(marker)) {
					return p;
				}
			}
		}
		return null;
	}

	@Test
	public void filledFormReachesServiceThanksClearsAndCloses() throws Exception {
		ENGContactUs a = open(ENGMainpage.class, ENGContactUs.class, "com.Tortator.CyprusTravelGuide.ENGABOUT");
		String marker = "Hello from test " + System.nanoTime();
		fill(a, "Ali Veli", "ali.veli@example.com", "05331234567", marker);
		assertEquals(THANKS, sendAndWait(a));
		assertEquals("", fields(a));
		Map<String, String> call = received(marker);
		assertEquals("Ali Veli", call.get("username"));
		assertEquals("ali.veli@example.com", call.get("usermail"));
		assertEquals("05331234567", call.get("usertel"));
		assertEquals("Android", call.get("platform"));
		assertEquals("true", call.get("result"));
		// The call must have reached the service over https.
		assertEquals("https", call.get("scheme"));
		// Pressing the positive button on the thanks dialog closes the form.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(a.isFinishing());
	}

	@Test
	public void emptyNameOrMalformedMailWarnsAndSendsNothingAndClearEmpties() throws Exception {
		ENGContactUs a = open(ENGMainpage.class, ENGContactUs.class, "com.Tortator.CyprusTravelGuide.ENGABOUT");
		String marker = "Unsent " + System.nanoTime();
		fill(a, "", "ali@example.com", "", marker);
		a.findViewById(R.id.contactus_send_button).performClick();
		assertEquals("Please enter your name", dialogMessage());
		((EditText) a.findViewById(R.id.contactus_name)).setText("Ali");
		((EditText) a.findViewById(R.id.contactus_mail)).setText("ali@example");
		a.findViewById(R.id.contactus_send_button).performClick();
		assertEquals("Please enter your E-mail in right format", dialogMessage());
		// Gives any send time to reach the log before checking that none arrived.
		Thread.sleep(300);
		assertNull(received(marker));
		a.findViewById(R.id.contactus_clear_button).performClick();
		assertEquals("", fields(a));
	}

	@Test
	public void turkishFormWarnsAndSendsInTurkish() throws Exception {
		TRContactUs a = open(TRMainpage.class, TRContactUs.class, "com.Dranofen.CyprusTravelGuide.TRABOUT");
		String marker = "Merhaba " + System.nanoTime();
		fill(a, "", "ayse@example.com.tr", "", marker);
		a.findViewById(R.id.contactus_send_button).performClick();
		assertEquals("Lütfen adınızı giriniz", dialogMessage());
		((EditText) a.findViewById(R.id.contactus_name)).setText("Ayşe");
		assertEquals("Mesajınız için teşekkürler, en kısa sürede sizinle iletişime geçeceğiz.", sendAndWait(a));
		assertEquals("", fields(a));
		Map<String, String> call = received(marker);
		assertEquals("Ayşe", call.get("username"));
		assertEquals("ayse@example.com.tr", call.get("usermail"));
		assertEquals("Android", call.get("platform"));
	}

	/** The app takes a message of blanks as filled; the service refuses it and answers false. */
	@Test
	public void falseAnswerShowsCouldNotSend() throws Exception {
		ENGContactUs a = open(ENGMainpage.class, ENGContactUs.class, "com.Tortator.CyprusTravelGuide.ENGABOUT");
		String name = "Blank " + System.nanoTime();
		// The message is only blanks, so the name carries the marker that received looks for.
		fill(a, name, "blank@example.com", "", "   ");
		assertEquals("Your message could not send !!!", sendAndWait(a));
		assertEquals("false", received(name).get("result"));
		// A refused message leaves the form filled, unlike a successful one, which clears it.
		assertEquals(name + "blank@example.com   ", fields(a));
	}
}
