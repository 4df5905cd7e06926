/*
 * Drives Currency_Converter_Main as opened from either home screen. Each test picks both
 * currencies in the spinners by code prefix, enters an amount and converts with the button or the
 * Enter key. The first list row is then compared with the amount times the rate that the test
 * fetches from the feed itself. The last test covers no connection, a currency converted to itself
 * and an empty amount. Conversion finishes off the main thread, so results are awaited with
 * waitFor.
 */
package com.MiriZo.CyprusTravelGuide;

import static com.Main.CyprusTravelGuide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.Main.CyprusTravelGuide.ENGMainpage;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRMainpage;

@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterTest {

	/** Opens the converter the way the home screen does: its currency button. */
	private static Currency_Converter_Main open(Class<? extends Activity> home) {
		Activity page = Robolectric.buildActivity(home).setup().get();
		page.findViewById(R.id.imagebutton_currency_converter).performClick();
		Currency_Converter_Main screen = Robolectric.buildActivity(Currency_Converter_Main.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		// Idling runs any work the screen posted during setup before the test touches its widgets.
		ShadowLooper.idleMainLooper();
		return screen;
	}

	private static void choose(Activity screen, String from, String to, String amount) {
		// Both spinners are indexed by the one array, Country_name_1. Every entry that starts with
		// the code moves the spinner, so the last matching entry wins, and a code that matches
		// nothing leaves the spinner where it was.
		String[] names = screen.getResources().getStringArray(R.array.Country_name_1);
		for (int i = 0; i < names.length; i++) {
			if (names[i].startsWith(from)) ((Spinner) screen.findViewById(R.id.country_1)).setSelection(i);
			if (names[i].startsWith(to)) ((Spinner) screen.findViewById(R.id.country_2)).setSelection(i);
		}
		((EditText) screen.findViewById(R.id.currencyedittext)).setText(amount);
		ShadowLooper.idleMainLooper();
	}

	/** The shown amount, read back from the first row of the list. */
	private static BigDecimal shown(final ListView list) throws Exception {
		waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
		String row = ((TextView) list.getChildAt(0).findViewById(R.id.currencyresult)).getText().toString();
		// The converted number is the second-to-last word. For example, "10 EUR = 10 EUR" splits
		// into five words, and words[3] is "10".
		String[] words = row.split(" ");
		return new BigDecimal(words[words.length - 2]);
	}

	/** The rate the stand-in's feed gives for 1 FROM in TO, fetched as the app does. */
	private static BigDecimal feedRate(String from, String to) throws Exception {
		try (InputStream in = new URL("http://themoneyconverter.com/rss-feed/" + from + "/rss.xml").openStream()) {
			// The \A delimiter makes next() return the whole stream as one token.
			String feed = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			// The pattern finds the title ending in TO/FROM and takes the first number after the
			// next equals sign. DOTALL lets .*? cross line breaks, and the lazy match stops at the
			// nearest '='.
			Matcher m = Pattern.compile(Pattern.quote(to + "/" + from) + "</title>.*?=\\s*([0-9.]+)",
					Pattern.DOTALL).matcher(feed);
			assertTrue(m.find());
			return new BigDecimal(m.group(1));
		}
	}

	@Test
	public void convertButtonShowsAmountTimesFeedRate() throws Exception {
		Currency_Converter_Main screen = open(ENGMainpage.class);
		assertEquals("Convert", ((TextView) screen.findViewById(R.id.convertbutton)).getText().toString());
		choose(screen, "EUR", "TRY", "10");
		screen.findViewById(R.id.convertbutton).performClick();
		BigDecimal expected = feedRate("EUR", "TRY").multiply(BigDecimal.TEN);
		// compareTo ignores scale, so 352.0 and 352.00 count as equal, where equals would not.
		assertEquals(0, expected.compareTo(shown((ListView) screen.findViewById(R.id.listview))));
	}

	@Test
	public void enterInTurkishScreenConvertsLikeTheButton() throws Exception {
		Currency_Converter_Main screen = open(TRMainpage.class);
		assertEquals(Arrays.asList("Çevir", "Ne Kadar : "), Arrays.asList(
				((TextView) screen.findViewById(R.id.convertbutton)).getText().toString(),
				((TextView) screen.findViewById(R.id.currencyto)).getText().toString()));
		choose(screen, "GBP", "USD", "2.5");
		screen.findViewById(R.id.currencyedittext).dispatchKeyEvent(
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		BigDecimal expected = feedRate("GBP", "USD").multiply(new BigDecimal("2.5"));
		assertEquals(0, expected.compareTo(shown((ListView) screen.findViewById(R.id.listview))));
	}

	@Test
	public void noNetworkStartsNothingSameCurrencyIsOneToOneAndEmptyAmountClosesScreen() throws Exception {
		final Currency_Converter_Main screen = open(ENGMainpage.class);
		ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		choose(screen, "EUR", "EUR", "10");
		// With no active network, the click must only show a toast. The screen stays open and the
		// list gets no adapter.
		shadowOf(cm).setActiveNetworkInfo(null);
		screen.findViewById(R.id.convertbutton).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(screen.isFinishing());
		assertEquals("No Network Connection!!!", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) screen.findViewById(R.id.listview)).getAdapter());

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		screen.findViewById(R.id.convertbutton).performClick();
		final ListView list = (ListView) screen.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
		// These expected texts rest on no feed value: converting a currency to itself must read
		// one to one.
		assertEquals(Arrays.asList("10 EUR = 10 EUR", "1 EUR = 1 EUR"), Arrays.asList(
				((TextView) list.getChildAt(0).findViewById(R.id.currencyresult)).getText().toString(),
				((TextView) list.getChildAt(0).findViewById(R.id.currencyrate)).getText().toString()));

		((EditText) screen.findViewById(R.id.currencyedittext)).setText("");
		screen.findViewById(R.id.convertbutton).performClick();
		// With the amount cleared, the screen finishes after its toast, so the test waits until
		// isFinishing holds.
		waitFor(screen::isFinishing);
		assertEquals("No data found from web!!!", ShadowToast.getTextOfLatestToast());
	}
}
