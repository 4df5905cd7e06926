/*
 * Opens the weather screens from the English and Turkish home pages, picks Kyrenia, and compares
 * what the lists show with the XML that the test itself downloads from the KYRENIA URL. It covers
 * the current-conditions row, the seven day rows, and the detail screen a day row opens. It also
 * covers the Turkish texts through TRParser, the language menu and the dialog shown without a
 * connection. The screens fill their lists from background work, so each test waits with waitFor
 * before reading any row.
 */
package com.Weather.CyprusTravelGuide;

import static com.Main.CyprusTravelGuide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.URL;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.Main.CyprusTravelGuide.ENGMainpage;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRMainpage;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

	private static final String KYRENIA = "http://api.worldweatheronline.com/free/v1/weather.ashx?q=Kyrenia,cyprus&format=xml&num_of_days=7&key=YOUR_API_KEY";

	/** Clicks the home page's Weather button and starts the screen its intent names. */
	private static <T extends Activity> T open(Class<? extends Activity> home, Class<T> screen) {
		Activity page = Robolectric.buildActivity(home).setup().get();
		page.findViewById(R.id.imagebutton_weather).performClick();
		Intent started = shadowOf(page).getNextStartedActivity();
		// Resolving through the package manager checks that the manifest sends this intent to the
		// expected class, whether the intent names the class or only an action.
		assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(started, 0).activityInfo.name);
		return Robolectric.buildActivity(screen, started).create().start().resume().visible().get();
	}

	/** Chooses Kyrenia in the spinner and waits for both lists of its answer. */
	private static void chooseKyrenia(Activity screen) throws Exception {
		((Spinner) screen.findViewById(R.id.spinner_city_selection)).setSelection(2);
		// Index 2 of the city spinner is expected to be Kyrenia; the wait below confirms it
		// through the query text.
		final ListView days = (ListView) screen.findViewById(R.id.listview_weather);
		final ListView now = (ListView) screen.findViewById(R.id.CClistview_weather);
		// The wait checks the current row's query and not just the adapters. This stops an answer
		// for the city selected before from passing the check.
		waitFor(() -> days.getAdapter() != null && now.getAdapter() != null
				&& ((Item) now.getAdapter().getItem(0)).getCCQuery().startsWith("Kyrenia"));
	}

	private static Document serverAnswer() throws Exception {
		// Each call downloads the answer afresh, so values may change between calls. The tests
		// fetch it after the screen has loaded.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new URL(KYRENIA).openStream());
	}

	private static String tag(Document doc, String parent, int index, String name) {
		Element e = (Element) doc.getElementsByTagName(parent).item(index);
		// Takes the first matching child of the index-th parent element, trimmed. A missing
		// element gives a NullPointerException.
		return e.getElementsByTagName(name).item(0).getTextContent().trim();
	}

	private static View row(Activity screen, int listId, int position) {
		ListView list = (ListView) screen.findViewById(listId);
		// Rows are built straight from the adapter with no recycled view, so this works for
		// positions the list has not laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString().trim();
	}

	/** The observation time three hours on, in 24-hour form, as the current-conditions row shows it. */
	private static String shownTime(Document doc) {
		LocalTime t = LocalTime.parse(tag(doc, "current_condition", 0, "observation_time"),
				DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
		// For example, "09:15 PM" parses to 21:15 and is shown as "00:15", because plusHours wraps
		// past midnight on a time with no date.
		return t.plusHours(3).format(DateTimeFormatter.ofPattern("HH:mm"));
	}

	@Test
	public void englishKyreniaShowsCurrentConditionsAndOneRowPerDayAndADayOpensItsDetails() throws Exception {
		// The answer is fetched both before and after the screen loads, because the observation
		// time can move between the app's request and the test's. The time check accepts either
		// one.
		Document before = serverAnswer();
		ENGWeather screen = open(ENGMainpage.class, ENGWeather.class);
		chooseKyrenia(screen);
		Document doc = serverAnswer();

		View now = row(screen, R.id.CClistview_weather, 0);
		assertEquals(1, ((ListView) screen.findViewById(R.id.CClistview_weather)).getAdapter().getCount());
		assertEquals("Kyrenia, Cyprus", text(now, R.id.cccityname));
		assertEquals(tag(doc, "current_condition", 0, "weatherDesc"), text(now, R.id.ccweatherdesc));
		assertEquals(tag(doc, "current_condition", 0, "temp_C") + " °C / " + tag(doc, "current_condition", 0, "temp_F") + " °F",
				text(now, R.id.cctemp_c));
		assertEquals(tag(doc, "current_condition", 0, "winddir16Point"), text(now, R.id.ccwinddirection));
		assertEquals(tag(doc, "current_condition", 0, "humidity") + " %", text(now, R.id.cchumidity));
		assertEquals(tag(doc, "current_condition", 0, "pressure") + " mb", text(now, R.id.ccpressure));
		assertEquals("Wind Direction", text(now, R.id.textbaslikwinddirection));
		assertTrue(Arrays.asList(shownTime(before), shownTime(doc)).contains(text(now, R.id.ccdate)));

		ListView days = (ListView) screen.findViewById(R.id.listview_weather);
		// The query asks for num_of_days=7, and the list must show one row per weather element, in
		// order.
		assertEquals(7, days.getAdapter().getCount());
		for (int i = 0; i < 7; i++) {
			View day = row(screen, R.id.listview_weather, i);
			LocalDate date = LocalDate.parse(tag(doc, "weather", i, "date"));
			// Dates from the answer must appear as a two-digit day, the full English month name
			// and a four-digit year.
			assertEquals(date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH)), text(day, R.id.date));
			assertEquals(tag(doc, "weather", i, "weatherDesc"), text(day, R.id.weatherdesc));
			assertEquals(tag(doc, "weather", i, "tempMaxC") + " °C / " + tag(doc, "weather", i, "tempMaxF") + " °F",
					text(day, R.id.maxtempcandf));
		}

		// The click passes a row view made by the adapter at position 1; the detail screen is then
		// built from the intent that click started.
		days.performItemClick(row(screen, R.id.listview_weather, 1), 1, 1);
		Intent detailIntent = shadowOf(screen).getNextStartedActivity();
		assertEquals(WeatherDetail.class.getName(), detailIntent.getComponent().getClassName());
		Activity detail = Robolectric.buildActivity(WeatherDetail.class, detailIntent).setup().get();
		View d = detail.getWindow().getDecorView();
		assertEquals(text(row(screen, R.id.listview_weather, 1), R.id.date), text(d, R.id.date));
		assertEquals(tag(doc, "weather", 1, "weatherDesc"), text(d, R.id.weatherDesc));
		// The detail line joins max and min under one unit, while the list row gives °C and °F for
		// the max only.
		assertEquals(tag(doc, "weather", 1, "tempMaxC") + " / " + tag(doc, "weather", 1, "tempMinC") + " °C",
				text(d, R.id.tempMaxandMinC));
		assertEquals(tag(doc, "weather", 1, "windspeedKmph") + " KmPH / " + tag(doc, "weather", 1, "windspeedMiles") + " MPH",
				text(d, R.id.windspeedMilesandKM));
		assertEquals(tag(doc, "weather", 1, "winddirection"), text(d, R.id.winddirection));
		assertEquals(tag(doc, "weather", 1, "winddirDegree"), text(d, R.id.winddirDegree));
	}

	@Test
	public void turkishGirneShowsTheValuesInTurkishAndADayOpensTurkishDetails() throws Exception {
		TRWeather screen = open(TRMainpage.class, TRWeather.class);
		chooseKyrenia(screen);
		Document doc = serverAnswer();
		TRParser tr = new TRParser();

		View now = row(screen, R.id.CClistview_weather, 0);
		assertEquals("Girne", text(now, R.id.cccityname));
		String desc = tag(doc, "current_condition", 0, "weatherDesc");
		String wind = tag(doc, "current_condition", 0, "winddir16Point");
		// The translation must differ from the English, so a value that TRParser leaves as it is
		// makes the test fail rather than pass by chance.
		assertNotEquals(desc, tr.HavaTahmini(desc));
		assertEquals(tr.HavaTahmini(desc), text(now, R.id.ccweatherdesc));
		assertNotEquals(wind, tr.Ruzgaryonu(wind));
		assertEquals(tr.Ruzgaryonu(wind), text(now, R.id.ccwinddirection));
		assertEquals("Rüzgar Yönü", text(now, R.id.textbaslikwinddirection));
		assertEquals("En Yüksek Sıcaklık", text(row(screen, R.id.listview_weather, 0), R.id.maxtemppp));
		assertEquals(7, ((ListView) screen.findViewById(R.id.listview_weather)).getAdapter().getCount());

		((ListView) screen.findViewById(R.id.listview_weather)).performItemClick(row(screen, R.id.listview_weather, 2), 2, 2);
		Intent detailIntent = shadowOf(screen).getNextStartedActivity();
		// The Turkish list passes "TR" in the dilsecimi extra, and the detail screen built from
		// that intent must show Turkish texts.
		assertEquals("TR", detailIntent.getStringExtra("dilsecimi"));
		Activity detail = Robolectric.buildActivity(WeatherDetail.class, detailIntent).setup().get();
		View d = detail.getWindow().getDecorView();
		desc = tag(doc, "weather", 2, "weatherDesc");
		wind = tag(doc, "weather", 2, "winddirection");
		assertNotEquals(desc, tr.HavaTahmini(desc));
		assertEquals(tr.HavaTahmini(desc), text(d, R.id.weatherDesc));
		assertNotEquals(wind, tr.Ruzgaryonu(wind));
		assertEquals(tr.Ruzgaryonu(wind), text(d, R.id.winddirection));
		assertEquals("Rüzgar Yönü", text(d, R.id.wdbaslikwinddirection));

		shadowOf(screen).clickMenuItem(R.id.menu_language);
		assertEquals(ENGMainpage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutNetworkTheTurkishScreenAsksAndNoClosesIt() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is removed before the screen is built, so the screen finds no connection
		// from the start.
		shadowOf(cm).setActiveNetworkInfo(null);
		TRWeather screen = open(TRMainpage.class, TRWeather.class);
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("İnternet bağlantısı bulunamadı", shadowOf(dialog).getTitle().toString());
		// After the negative button is clicked, the idle lets the click's work finish before
		// isFinishing is read.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(screen.isFinishing());
	}
}
