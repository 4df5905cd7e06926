/*
 * Drives real list and detail activities under Robolectric against a local HTTP server. The
 * helpers build a selection screen, pick city and kind, press Submit, start the list it opens,
 * click a named row and start the detail screen. Each time they wait with waitFor until an adapter
 * is set, a dialog message settles or the screen finishes. Tests then read texts, comment rows,
 * started intents and toasts. The server is reset and the device placed before and after each
 * test, so reviews posted in one test never reach another.
 */
package com.Eldalin.CyprusTravelGuide;

import static com.Main.CyprusTravelGuide.TestSupport.waitFor;
import static com.Main.CyprusTravelGuide.TestSupport.placeDevice;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.Lansarix.CyprusTravelGuide.Hotels;
import com.Main.CyprusTravelGuide.ENGPlacesCitySelection;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRPlacesCitySelection;

/**
 * Detail screens, user comments and WriteReview: a row clicked in a list screen filled by
 * the stand-in server (stubs/server/data) opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

	/** The stand-in forgets added comments; the lists measure distances from a device in Kyrenia. */
	@Before
	@After
	public void setUp() throws Exception {
		get("http://standin.example/_reset");
		placeDevice(35.34, 33.32);
	}

	/**
	 * The \A delimiter matches only at the start of input, so next() returns the whole body; an
	 * empty body gives an empty string rather than NoSuchElementException. try-with-resources
	 * closes the stream.
	 */
	private static String get(String url) throws Exception {
		try (Scanner all = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
			return all.hasNext() ? all.next() : "";
		}
	}

	/** Starts the screen the intent names; waits until the list with this id is filled or it closes. */
	private static Activity start(Intent started, int listId) throws Exception {
		// The intent's component names the class, so any screen can be built from the intent the
		// previous one started, with its extras intact.
		Activity screen = Robolectric.buildActivity(
				Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
		ListView list = (ListView) screen.findViewById(listId);
		// Also stops waiting when the screen finishes, e.g. after a no-data toast, so a failed
		// load does not stall the test here.
		waitFor(() -> list.getAdapter() != null || screen.isFinishing());
		return screen;
	}

	/** The list screen Submit opens with this city and kind picked. */
	private static Activity list(Class<? extends Activity> selection, int city, int kind) throws Exception {
		Activity screen = Robolectric.buildActivity(selection).setup().get();
		((Spinner) screen.findViewById(R.id.spinner_city_selection)).setSelection(city);
		// Runs main-thread work queued by the city selection before the kind is picked.
		ShadowLooper.idleMainLooper();
		((Spinner) screen.findViewById(R.id.spinner_place_selection)).setSelection(kind);
		screen.findViewById(R.id.btnSubmit).performClick();
		// Submit's started intent is captured rather than launched, then built and awaited by
		// start.
		return start(shadowOf(screen).getNextStartedActivity(), R.id.listview_places);
	}

	private static int position(Activity list, int nameId, String name) {
		ListAdapter rows = ((ListView) list.findViewById(R.id.listview_places)).getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// Row views are built fresh for each index with no parent. The first row whose name
			// text matches wins, and no match fails the test naming the place.
			if (text(rows.getView(i, null, null), nameId).equals(name)) {
				return i;
			}
		}
		throw new AssertionError(name + " is not listed");
	}

	private static String reviews(Activity list, String name) {
		ListAdapter rows = ((ListView) list.findViewById(R.id.listview_places)).getAdapter();
		// Returns the whole label text of the count, not a number.
		return text(rows.getView(position(list, R.id.places_place_name, name), null, null), R.id.userReviesNumber);
	}

	/** Clicks the row showing this name; the intent of the detail screen it starts. */
	private static Intent click(Activity list, int nameId, String name) {
		int i = position(list, nameId, name);
		ListView view = (ListView) list.findViewById(R.id.listview_places);
		// The row's index is also passed as its id; the list screen's item-click handler then
		// starts the detail screen, whose intent is read back unstarted.
		view.performItemClick(view.getAdapter().getView(i, null, view), i, i);
		return shadowOf(list).getNextStartedActivity();
	}

	private static Intent clickOn(Activity screen, int buttonId) {
		screen.findViewById(buttonId).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** The user names of the comment rows shown. */
	private static List<String> names(Activity screen, int listId) {
		ListView list = (ListView) screen.findViewById(listId);
		// The list carries a footer, so its adapter is a HeaderViewListAdapter; unwrapping it
		// counts only comment rows.
		ListAdapter comments = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < comments.getCount(); i++) {
			names.add(text(comments.getView(i, null, list), R.id.user_comment_user_name));
		}
		return names;
	}

	/** Clicks the "show more" footer; waits for the next page or a message. */
	private static void showMore(Activity screen, int listId) throws Exception {
		ListView list = (ListView) screen.findViewById(listId);
		ListAdapter before = list.getAdapter();
		int toasts = ShadowToast.shownToastCount();
		// The last position of the wrapping adapter is the footer; clicking its fresh view starts
		// the next page's load.
		before.getView(before.getCount() - 1, null, list).performClick();
		// A new adapter means another page arrived; one more toast means there was none.
		waitFor(() -> list.getAdapter() != before || ShadowToast.shownToastCount() > toasts);
	}

	private static String message() {
		// Message of the most recent alert dialog, which WriteReview uses both while sending and
		// for its answer.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Fills and sends WriteReview started by this intent; waits for the service's answer. */
	private static WriteReview review(Intent write, String name, String comment, int rate) throws Exception {
		WriteReview form = Robolectric.buildActivity(WriteReview.class, write).setup().get();
		((EditText) form.findViewById(R.id.writereview_name)).setText(name);
		((EditText) form.findViewById(R.id.writereview_comment)).setText(comment);
		((RatingBar) form.findViewById(R.id.writereview_rate)).setRating(rate);
		form.findViewById(R.id.writereview_send_button).performClick();
		// While sending, the dialog's message ends with " ..."; the wait ends when it is replaced
		// by the service's answer or a warning.
		waitFor(() -> !message().endsWith(" ..."));
		return form;
	}

	@Test
	public void englishHotelShowsFacilitiesFirstCommentsAndLinks() throws Exception {
		Intent started = click(list(ENGPlacesCitySelection.class, 2, 0), R.id.places_hotels_hotel_name, "Harbour View Hotel");
		started.putExtra("sinema", "No"); // the hotel has both; tells the two lines apart
		Activity hotel = start(started, R.id.listview_hotel_user_comment);
		assertEquals(asList("Harbour View Hotel", "Distance to sea : 100 m", "No", "Yes*"), asList(text(hotel, R.id.places_hotel_name),
				text(hotel, R.id.konumozellik1), text(hotel, R.id.places_hotel_sinema), text(hotel, R.id.places_hotel_aquapark)));
		// Ten names: the first page of comments, in the server's order.
		assertEquals(asList("Anna", "Mark", "Sofia", "Tom", "Lena", "Chris", "Maria", "Paul", "Julia", "Oliver"),
				names(hotel, R.id.listview_hotel_user_comment));
		// Directions open a maps view toward the hotel's coordinates, each given with four
		// decimals.
		Intent drive = clickOn(hotel, R.id.navigation_url);
		assertEquals(Intent.ACTION_VIEW + " http://maps.google.com/maps?daddr=35.3420,33.3180", drive.getAction() + " " + drive.getDataString());
		Intent write = clickOn(hotel, R.id.hotel_write_review);
		// English screens pass Language_ID 2 and Dil_secimi ENG to the review form; the Turkish
		// test below expects 1 and TR.
		assertEquals("Harbour View Hotel 2 ENG", write.getStringExtra("Place_name") + " " + write.getStringExtra("Language_ID")
				+ " " + write.getStringExtra("Dil_secimi"));
	}

	@Test
	public void turkishHotelShowsVarYokAndTurkishComments() throws Exception {
		Intent started = click(list(TRPlacesCitySelection.class, 2, 0), R.id.places_hotels_hotel_name, "Harbour View Hotel");
		started.putExtra("sinema", "No");
		Activity hotel = start(started, R.id.listview_hotel_user_comment);
		// The Turkish screen shows the same facility values as Var and Yok.
		assertEquals("Yok Var*", text(hotel, R.id.places_hotel_sinema) + " " + text(hotel, R.id.places_hotel_aquapark));
		// Only the comments in Turkish are listed here, two rather than the English ten.
		assertEquals(asList("Ayşe", "Mehmet"), names(hotel, R.id.listview_hotel_user_comment));
		Intent write = clickOn(hotel, R.id.hotel_write_review);
		assertEquals("1 TR", write.getStringExtra("Language_ID") + " " + write.getStringExtra("Dil_secimi"));
	}

	/** Kyrenia Castle has 12 comments; 9 reviews more make three pages: rows 1-10, 11-20 and 21. */
	@Test
	public void placeToVisitShowMoreGivesNextPagesThenNoMoreMessage() throws Exception {
		// City 2 with kind 1 lists places to visit.
		Intent started = click(list(ENGPlacesCitySelection.class, 2, 1), R.id.places_places_visit_name, "Kyrenia Castle");
		Activity place = start(started, R.id.listview_ptv_user_comment);
		assertEquals("Castle at the harbour with the Shipwreck Museum.", text(place, R.id.places_places_visit_information));
		Intent write = clickOn(place, R.id.write_review_ptv);
		// The same intent opens a new form for each review, and each answer must be the thank-you
		// text before the next is sent.
		for (int i = 1; i <= 9; i++) {
			review(write, "R" + i, "Visit " + i, 3);
			assertEquals("Thank you for your review.", message());
		}
		// A fresh start reloads from the first page, which still has ten rows although 21 comments
		// exist now.
		place = start(started, R.id.listview_ptv_user_comment);
		assertEquals(10, names(place, R.id.listview_ptv_user_comment).size());
		showMore(place, R.id.listview_ptv_user_comment);
		// Page two is rows 11 to 20: the last two original comments, then R1 to R8.
		assertEquals(asList("Sam", "Lucy", "R1", "R2", "R3", "R4", "R5", "R6", "R7", "R8"), names(place, R.id.listview_ptv_user_comment));
		showMore(place, R.id.listview_ptv_user_comment);
		// Page three holds the 21st row alone.
		assertEquals(asList("R9"), names(place, R.id.listview_ptv_user_comment));
		showMore(place, R.id.listview_ptv_user_comment);
		// A fourth request finds nothing: a toast appears, the last page stays listed and the
		// screen remains open.
		assertEquals("No more comment found on the web!!!", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("R9"), names(place, R.id.listview_ptv_user_comment));
		assertFalse(place.isFinishing());
	}

	/** A Turkish review of a cafe stays Turkish: the list's count and the cafe's comments then include it. */
	@Test
	public void reviewWrittenOnCafeAppearsInItsCommentsWithCountRaised() throws Exception {
		// City 0 with kind 3 lists cafes.
		Activity cafes = list(TRPlacesCitySelection.class, 0, 3);
		assertEquals("Yorum Sayısı : 1", reviews(cafes, "Saray Kafe"));
		Activity cafe = start(click(cafes, R.id.places_place_name, "Saray Kafe"), R.id.listview_user_comment);
		assertEquals(asList("Elif"), names(cafe, R.id.listview_user_comment));

		WriteReview form = review(clickOn(cafe, R.id.user_rating_detail_review_button), "Deniz", "Çok güzel kahve.", 4);
		assertEquals("Yorumu Gönder", text(form, R.id.writereview_send_button));
		assertEquals("Yorumunuz için teşekkür ederiz.", message());
		// Acknowledging the thank-you dialog closes the form.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());

		// The list is built anew so its count comes from the server again: 1 + 1 = 2.
		cafes = list(TRPlacesCitySelection.class, 0, 3);
		assertEquals("Yorum Sayısı : 2", reviews(cafes, "Saray Kafe"));
		cafe = start(click(cafes, R.id.places_place_name, "Saray Kafe"), R.id.listview_user_comment);
		assertEquals(asList("Elif", "Deniz"), names(cafe, R.id.listview_user_comment));
	}

	/** The bar screen; its review form warns about empty fields or no network and sends nothing. */
	@Test
	public void barShowsCapacityStarsAndCallAndReviewFormRefusesEmptyFields() throws Exception {
		Activity bar = start(click(list(ENGPlacesCitySelection.class, 0, 2), R.id.places_place_name, "Blue Note Bar"),
				R.id.listview_user_comment);
		assertEquals("Capacity : 180", text(bar, R.id.Bar_kapasite));
		assertEquals(R.drawable.user_rate_4,
				shadowOf(bar.findViewById(R.id.user_rating_detail_star_image).getBackground()).getCreatedFromResId());
		assertEquals(asList("Mike", "Eva"), names(bar, R.id.listview_user_comment));
		Intent call = clickOn(bar, R.id.user_rating_detail_call_button);
		// The call button opens the dialer with the number, leaving the call to the user.
		assertEquals(Intent.ACTION_DIAL + " tel:+90 392 555 1111", call.getAction() + " " + call.getDataString());

		WriteReview form = Robolectric.buildActivity(WriteReview.class, clickOn(bar, R.id.user_rating_detail_review_button))
				.setup().get();
		View send = form.findViewById(R.id.writereview_send_button);
		// Checks run in order: name, then comment, then the network; each failure shows only its
		// own warning.
		send.performClick();
		assertEquals("Please enter your name", message());
		((EditText) form.findViewById(R.id.writereview_name)).setText("Ann");
		send.performClick();
		assertEquals("Please enter your comment", message());

		// The network is removed only after both fields are valid, so the network check is the one
		// that fails.
		shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		((EditText) form.findViewById(R.id.writereview_comment)).setText("Nice");
		send.performClick();
		AlertDialog wifi = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No internet Connection Found", shadowOf(wifi).getTitle().toString());
		// Declining Wi-Fi closes the form.
		wifi.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());
		// Gives a request that had been sent time to reach the server before asking what it
		// received.
		Thread.sleep(200);
		assertFalse(get("http://standin.example/_received").contains("InsertUserComment"));
	}

	/** Offline, the bar's screen offers Wi-Fi settings; back from them with a network, its comments load. */
	@Test
	public void barCommentsLoadOnReturnFromWifiSettings() throws Exception {
		Intent started = click(list(ENGPlacesCitySelection.class, 0, 2), R.id.places_place_name, "Blue Note Bar");
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the same network can be restored after the settings screen.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ActivityController<Place_Detil_And_User_Comments> bar = Robolectric
				.buildActivity(Place_Detil_And_User_Comments.class, started).setup();
		// Accepting the offline dialog opens Wi-Fi settings, read back below as the next started
		// intent.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(bar.get()).getNextStartedActivity().getAction());
		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Walking the lifecycle back as if returning from settings makes the screen load its
		// comments now that the network is back.
		bar.pause().stop().restart().resume();
		ListView list = (ListView) bar.get().findViewById(R.id.listview_user_comment);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(asList("Mike", "Eva"), names(bar.get(), R.id.listview_user_comment));
	}

	/** A screen destroyed (e.g. rotated) while it loads takes its loading dialog with it. */
	@Test
	public void screenDestroyedWhileLoadingClosesItsLoadingDialog() throws Exception {
		Intent castle = click(list(ENGPlacesCitySelection.class, 2, 1), R.id.places_places_visit_name, "Kyrenia Castle");
		// PlacesTest.submit gives the intent a Submit press starts, here for universities.
		Intent universities = PlacesTest.submit(ENGPlacesCitySelection.class, 0, 5);
		// A no-op executor means no AsyncTask runs, so each loading dialog stays up until the
		// screen is destroyed.
		ShadowPausedAsyncTask.overrideExecutor(loads -> { });
		for (Intent started : asList(castle, universities)) {
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(
					Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
			// The latest dialog is the one the screen just opened for its load.
			Dialog loading = ShadowDialog.getLatestDialog();
			assertTrue(loading.isShowing());
			screen.destroy();
			assertFalse(loading.isShowing());
		}
	}

	/** A comment row reused for an entry with blank fields shows nothing of the entry before. */
	@Test
	public void recycledCommentRowsShowOnlyTheirOwnEntry() throws Exception {
		// A bare activity serves only as a context for the adapters.
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		Places said = new Places(), blank = new Places();
		Hotels saidOfHotel = new Hotels(), blankOfHotel = new Hotels();
		said.setUser_name("Ann");
		said.setDate("2013-05-01");
		said.setUser_comment("Nice view.");
		said.setRate("4");
		// Blank fields are single spaces or empty; the hotel entry below sets only its rate,
		// leaving the rest unset.
		blank.setUser_name(" ");
		blank.setDate("");
		blank.setUser_comment(" ");
		blank.setRate("3");
		saidOfHotel.setUser_name("Ann");
		saidOfHotel.setDate("2013-05-01");
		saidOfHotel.setUser_comment("Nice view.");
		saidOfHotel.setRate("4");
		blankOfHotel.setRate("3");
		ListAdapter place = new UserCommentsRowAdapter(screen, R.layout.user_comment_row, asList(said, blank), null, null,
				null, null, null, null);
		ListAdapter hotel = new com.Lansarix.CyprusTravelGuide.UserCommentsRowAdapter(screen, R.layout.user_comment_row,
				asList(saidOfHotel, blankOfHotel), null, null, null, null, null, null);
		for (ListAdapter comments : asList(place, hotel)) {
			// Row 0's view is passed back as convertView for row 1, so whatever row 0 wrote must
			// be overwritten. The joined texts must be empty, so blank values show as nothing, not
			// a space.
			View row = comments.getView(1, comments.getView(0, null, null), null);
			assertEquals("", text(row, R.id.user_comment_user_name) + text(row, R.id.user_comment_date)
					+ text(row, R.id.user_comment_comment));
		}
	}

	@Test
	public void universityShowsItsTextsAndCallsWebAndMail() throws Exception {
		Intent started = click(list(ENGPlacesCitySelection.class, 0, 5), R.id.univercities_name, "Near East University");
		// Built directly since this screen has no comment list for start to wait on.
		Activity university = Robolectric.buildActivity(UniversitiesDetailActivity.class, started).setup().get();
		assertEquals("Near East University", text(university, R.id.univercities_name));
		assertEquals("Large campus with a hospital and museums.", text(university, R.id.univercities_information));
		assertEquals("tel:+90 392 555 1411", clickOn(university, R.id.uni_call_button).getDataString());
		Intent web = clickOn(university, R.id.web_button);
		assertEquals(Intent.ACTION_VIEW + " http://www.neu.example", web.getAction() + " " + web.getDataString());
		TextView mail = (TextView) university.findViewById(R.id.email_button);
		// The mail address is a link inside the text, read from its URLSpan rather than from a
		// click.
		assertEquals("mailto:info@neu.example", ((Spanned) mail.getText()).getSpans(0, mail.length(), URLSpan.class)[0].getURL());
	}
}
