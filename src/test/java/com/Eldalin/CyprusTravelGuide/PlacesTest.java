/*
 * Drives the places screens under Robolectric. submit builds a selection activity, sets its city
 * and kind spinners by position, clicks Submit and returns the intent that was started. start
 * builds the activity that intent names and waits until its ListView has an adapter or the
 * activity is finishing, because the list is filled asynchronously. row and column read rows back
 * through the adapter's getView, so assertions check what the adapter produces rather than what is
 * laid out. The @Before hook fixes the device location first, so every distance depends on it.
 * Later tests build row adapters and the hotel parser directly.
 */
package com.Eldalin.CyprusTravelGuide;

import static com.Main.CyprusTravelGuide.TestSupport.waitFor;
import static com.Main.CyprusTravelGuide.TestSupport.placeDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.Lansarix.CyprusTravelGuide.ENGHotelsMain;
import com.Lansarix.CyprusTravelGuide.HotelParser;
import com.Lansarix.CyprusTravelGuide.Hotels;
import com.Main.CyprusTravelGuide.ENGPlacesCitySelection;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRPlacesCitySelection;

/**
 * Places: a city and a kind picked in the selection screen's spinners, Submit, and the
 * list screen it starts, filled from the stand-in server (stubs/server/data).
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

	/** The device stands at Harbour View Hotel, Kyrenia. */
	@Before
	public void deviceLocation() {
		// Runs before every test, so distance texts such as the first Kyrenia hotel's "0 km" are
		// measured from this point.
		placeDevice(35.3420, 33.3180);
	}

	/** Picks the city and kind positions in the selection screen and presses Submit. */
	static Intent submit(Class<? extends Activity> selection, int city, int kind) {
		// setup() takes the activity through create, start and resume, so its spinners and button
		// exist and are wired before any selection is made.
		Activity screen = Robolectric.buildActivity(selection).setup().get();
		((Spinner) screen.findViewById(R.id.spinner_city_selection)).setSelection(city);
		// Lets the city spinner's selection callback run before the kind is chosen; the kinds
		// offered differ per city, so setting the kind first could pick from the wrong list.
		ShadowLooper.idleMainLooper();
		((Spinner) screen.findViewById(R.id.spinner_place_selection)).setSelection(kind);
		// The shadow records started intents, and getNextStartedActivity pops the latest one,
		// giving null if Submit started nothing.
		screen.findViewById(R.id.btnSubmit).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Starts the screen the intent names and waits until its list is set or it closes. */
	private static Activity start(Intent started) throws Exception {
		// Loads the target class by name from the intent's component, so one helper opens hotel,
		// ATM, bar, cafe and other list screens; an intent with no component would throw a
		// NullPointerException here.
		Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName())
				.asSubclass(Activity.class);
		final Activity screen = Robolectric.buildActivity(cls, started).setup().get();
		// Every list screen uses the same listview_places id, which is what makes this helper
		// generic.
		final ListView list = (ListView) screen.findViewById(R.id.listview_places);
		// The finishing check covers screens that close when no data comes back, as in
		// emptyListShowsNoDataMessageAndCloses.
		waitFor(() -> list.getAdapter() != null || screen.isFinishing());
		return screen;
	}

	private static View row(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.listview_places);
		// Passes no view to reuse, so each call asks the adapter for a newly built row.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The text of the view with this id in every row shown. */
	private static List<String> column(Activity screen, int id) {
		List<String> texts = new ArrayList<String>();
		// Counts adapter items, not laid-out children, so rows that were never drawn are still
		// included.
		int count = ((ListView) screen.findViewById(R.id.listview_places)).getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			texts.add(text(row(screen, i), id));
		}
		return texts;
	}

	@Test
	public void kyreniaHotelsShowDistanceReviewsStarsAndSearchNarrowsThem() throws Exception {
		// City position 2 with kind 0 is Kyrenia hotels, the city the device is placed in.
		Intent started = submit(ENGPlacesCitySelection.class, 2, 0);
		assertEquals(ENGHotelsMain.class.getName(), started.getComponent().getClassName());
		Activity hotels = start(started);
		assertEquals(Arrays.asList("Harbour View Hotel", "Five Mile Beach Resort", "Carob Hill Hotel"),
				column(hotels, R.id.places_hotels_hotel_name));
		View first = row(hotels, 0);
		// The first hotel stands at the device position, so its distance rounds to zero.
		assertEquals("0 km", text(first, R.id.places_hotels_distance));
		assertEquals("Number of Reviews : 12", text(first, R.id.hotels_userReviesNumber));
		ImageView stars = (ImageView) first.findViewById(R.id.hotels_userStarAverage);
		// The star image is compared by the drawable resource it was created from, since drawables
		// themselves can't be compared for equality.
		assertEquals(R.drawable.user_rate_4, shadowOf(stars.getBackground()).getCreatedFromResId());

		((EditText) hotels.findViewById(R.id.input_search_query)).setText(" HOTEL ");
		// The query " HOTEL ", with blanks and capitals, still keeps the two names containing
		// "Hotel" and drops the Resort, so the search trims the query and ignores case.
		assertEquals(Arrays.asList("Harbour View Hotel", "Carob Hill Hotel"),
				column(hotels, R.id.places_hotels_hotel_name));
		((EditText) hotels.findViewById(R.id.input_search_query)).setText("");
		// Clearing the query brings all three rows back.
		assertEquals(3, column(hotels, R.id.places_hotels_hotel_name).size());
	}

	/** Morphou offers Places to Visit, Cafes, ATMs, Universities: position 2 is ATMs. */
	@Test
	public void morphouAtmsOpenAtmMainWithItsAtms() throws Exception {
		// City 3 with kind 2 is Morphou ATMs; the urlname extra carries the city parameter the
		// service is asked for.
		Intent started = submit(ENGPlacesCitySelection.class, 3, 2);
		assertEquals(ATMMain.class.getName(), started.getComponent().getClassName());
		// Only the end of the URL is checked, so the host part may vary; the city name in it is
		// percent-encoded UTF-8.
		assertTrue(started.getStringExtra("urlname").endsWith("/ReturnATM?city=G%C3%BCzelYurt"));
		Activity atms = start(started);
		assertEquals(Arrays.asList("Island Bank ATM Morphou", "Coast Bank ATM Kalkanlı"),
				column(atms, R.id.places_atm_navigasyon_butonu));
		// The distance depends on where each ATM lies, so only its form is checked: digits, an
		// optional decimal part, then " km".
		assertTrue(text(row(atms, 0), R.id.atmdistancetext).matches("\\d+(\\.\\d+)? km"));
	}

	@Test
	public void turkishFamagustaBarsOpenBarMainInTurkish() throws Exception {
		// The Turkish selection screen tags its intent with dilsecimi "TR", and the list screen's
		// Turkish labels below follow from it.
		Intent started = submit(TRPlacesCitySelection.class, 1, 2);
		assertEquals(BarMain.class.getName(), started.getComponent().getClassName());
		assertEquals("TR", started.getStringExtra("dilsecimi"));
		Activity bars = start(started);
		assertEquals(Arrays.asList("Surlar Lounge Bar", "Liman Kulübü"), column(bars, R.id.places_place_name));
		assertEquals("Yorum Sayısı : 1", text(row(bars, 0), R.id.userReviesNumber));
		assertEquals("Yıldızlar kullanıcı oy averajını temsil etmektedir",
				((TextView) bars.findViewById(R.id.starwarning)).getText().toString());
		// The hint is compared with the string resource rather than a literal, so the test follows
		// the resource.
		assertEquals(bars.getString(R.string.searchnametr),
				((EditText) bars.findViewById(R.id.input_search_query)).getHint().toString());
	}

	@Test
	public void placesToVisitCafesAndUniversitiesListTheirCity() throws Exception {
		// Each submit builds a new selection screen, so the three picks below don't affect one
		// another.
		Activity visit = start(submit(ENGPlacesCitySelection.class, 4, 0));
		assertTrue(visit instanceof PlacesVisitMain);
		assertEquals(Arrays.asList("Kantara Castle", "Bafra Beach"), column(visit, R.id.places_places_visit_name));
		// Long text is cut and ended with " ...", as is the long university name below.
		assertEquals("The easternmost castle of the Five ...",
				text(row(visit, 0), R.id.places_places_visit_information_substring));

		Activity cafes = start(submit(ENGPlacesCitySelection.class, 0, 3));
		assertTrue(cafes instanceof CafesMain);
		assertEquals(Arrays.asList("Saray Cafe", "Old Bazaar Kitchen"), column(cafes, R.id.places_place_name));

		Activity universities = start(submit(ENGPlacesCitySelection.class, 1, 5));
		assertTrue(universities instanceof UniversitiesMain);
		assertEquals(Arrays.asList("Eastern Mediterranean Universi ...", "Famagusta Technical College"),
				column(universities, R.id.univercities_name));
	}

	@Test
	public void noNetworkShowsWifiDialogAndLoadsNothing() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the screen shows its connection dialog instead of loading.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity cafes = Robolectric.buildActivity(CafesMain.class, submit(ENGPlacesCitySelection.class, 0, 3))
				.setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No internet Connection Found", shadowOf(dialog).getTitle().toString());
		// The sleep and idle give any background load time to post a result; the adapter must
		// still be null after them.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertNull(((ListView) cafes.findViewById(R.id.listview_places)).getAdapter());
		// The negative button closes the screen rather than retrying.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(cafes.isFinishing());

		// typing in the search box before any list is loaded leaves each list screen empty
		List<Intent> screens = new ArrayList<Intent>();
		// Each pair is a city and a kind position: two kinds in Kyrenia and three in city 0, with
		// one Turkish pick added below.
		for (int[] pick : new int[][] { { 2, 0 }, { 2, 1 }, { 0, 2 }, { 0, 3 }, { 0, 5 } }) {
			screens.add(submit(ENGPlacesCitySelection.class, pick[0], pick[1]));
		}
		screens.add(submit(TRPlacesCitySelection.class, 2, 0));
		for (Intent started : screens) {
			// Built directly rather than through start, since no list will appear to wait for.
			Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
					.asSubclass(Activity.class), started).setup().get();
			((EditText) screen.findViewById(R.id.input_search_query)).setText("a");
			// Typing before any list exists must neither create an adapter nor crash.
			assertNull(((ListView) screen.findViewById(R.id.listview_places)).getAdapter());
		}
	}

	/**
	 * Builds a Places with fixed coordinates so adapters can compute a distance; the null and
	 * blank fields passed in exercise the adapters' empty cases.
	 */
	private static Places place(String name, String nameTR, String informationTR, String navigation) {
		Places place = new Places();
		place.setName(name);
		place.setName_TR(nameTR);
		place.setInformation_TR(informationTR);
		place.setNavigation_url(navigation);
		place.setPlacelatitude("35.2");
		place.setPlacelongtitude("33.0");
		return place;
	}

	/** A row view reused for another place shows only that place's name, text and link. */
	@Test
	public void recycledRowsShowOnlyTheirOwnPlace() throws Exception {
		// The ATM screen serves only as a Context here; the adapters below are built by hand.
		Activity atms = start(submit(ENGPlacesCitySelection.class, 3, 2));
		// here holds the device coordinates and is passed last to each adapter as the point
		// distances are measured from.
		Places here = place(null, null, null, null);
		here.setmyLatitude("35.3");
		here.setmyLongtitude("33.3");
		ATMRowAdapter atm = new ATMRowAdapter(atms, R.layout.atm_row,
				Arrays.asList(place("Bank ATM", null, null, "http://maps.example/1"), place("Shop ATM", null, null, " ")), here);
		// Row 0's view is handed back as the view to reuse for row 1, so anything left over from
		// "Bank ATM" would show if the adapter didn't reset it.
		View row = atm.getView(1, atm.getView(0, null, null), null);
		assertEquals("Shop ATM", text(row, R.id.places_atm_navigasyon_butonu));
		row.findViewById(R.id.places_atm_navigasyon_butonu).performClick();
		// The second ATM's link is a single blank, so clicking its name starts nothing, even
		// though the reused view came from a row with a link.
		assertNull(shadowOf(atms).getNextStartedActivity());

		UniversitiesRowAdapter universities = new UniversitiesRowAdapter(atms, R.layout.univercities_row,
				Arrays.asList(place("A University", "A Üniversitesi", "Büyük kampüs.", null), place("B College", null, "", null)),
				here, "TR");
		// With language "TR", the second university has no Turkish name and an empty Turkish text,
		// so both fields must come out empty instead of keeping the first row's Turkish values.
		row = universities.getView(1, universities.getView(0, null, null), null);
		assertEquals("", text(row, R.id.univercities_name));
		assertEquals("", text(row, R.id.univercities_information_substring));
	}

	/** A hotel whose feed entry lacks tags (no second bar, no facilities) is listed, and so is the next one. */
	@Test
	public void hotelWithMissingOrEmptyTagsIsParsedWithTheNextOne() throws Exception {
		File feed = File.createTempFile("hotels", ".xml");
		feed.deleteOnExit();
		// The first entry has an empty bar_2_ENG and no facilities tag; the second hotel must
		// still come out as its own entry with its own bar.
		Files.write(feed.toPath(), ("<ArrayOfHotels><Hotels><name>Sea Hotel</name><bar_2_ENG/></Hotels>"
				+ "<Hotels><name>Hill Hotel</name><bar_2_ENG>Pool Bar</bar_2_ENG></Hotels></ArrayOfHotels>").getBytes("UTF-8"));
		// A file URI lets the parser read the feed from disk instead of the network.
		List<Hotels> hotels = new HotelParser().getData(feed.toURI().toString());
		assertEquals(2, hotels.size());
		// The double blank after "Sea Hotel" shows the empty tag was read as an empty string; a
		// null would have been concatenated as "null".
		assertEquals("Sea Hotel  Hill Hotel Pool Bar", hotels.get(0).getName() + " " + hotels.get(0).getBar_2_ENG() + " "
				+ hotels.get(1).getName() + " " + hotels.get(1).getBar_2_ENG());
	}

	/** A city with no bars (the selection offers none for Trikomo): the message shows, the screen closes. */
	@Test
	public void emptyListShowsNoDataMessageAndCloses() throws Exception {
		// Built by hand with a city the selection never offers bars for, so the service returns an
		// empty list.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarMain.class)
				.putExtra("urlname", "http://nctg.example/NorthCyprusTravelGuideWebService.asmx/ReturnDiskoBar?city=Iskele")
				.putExtra("dilsecimi", "ENG");
		Activity bars = start(intent);
		// An empty answer closes the screen instead of showing an empty list.
		assertTrue(bars.isFinishing());
		assertEquals("No data found from the web !!!", ShadowToast.getTextOfLatestToast());
	}
}
