package com.Eldalin.CyprusTravelGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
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
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.Lansarix.CyprusTravelGuide.ENGHotelsDetailActivity;
import com.Lansarix.CyprusTravelGuide.TRHotelsDetailActivity;
import com.Main.CyprusTravelGuide.ENGPlacesCitySelection;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRPlacesCitySelection;

/**
 * Detail screens, their user comments and WriteReview (issue 5): a row clicked in a list screen
 * (filled by the stand-in server, stubs/server/data) opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

	/** The stand-in forgets the comments added by a test, so counts start from its data files. */
	@Before
	@After
	public void forgetAddedComments() throws Exception {
		get("http://standin.example/_reset");
	}

	/** The lists show distances from the device, which stands in Kyrenia. */
	@Before
	public void deviceLocation() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(35.3400);
		here.setLongitude(33.3200);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	private static String get(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try (Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return all.hasNext() ? all.next() : "";
		}
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			Thread.sleep(30);
		}
	}

	/** Starts the screen the intent names and waits until the list with this id is filled or it closes. */
	private static Activity start(Intent started, int listId) throws Exception {
		Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(cls, started).setup().get();
		ListView list = (ListView) screen.findViewById(listId);
		waitFor(() -> list.getAdapter() != null || screen.isFinishing());
		return screen;
	}

	/** The list screen opened by Submit with this city and kind picked in the selection screen. */
	private static Activity list(Class<? extends Activity> selection, int city, int kind) throws Exception {
		Activity screen = Robolectric.buildActivity(selection).setup().get();
		((Spinner) screen.findViewById(R.id.spinner_city_selection)).setSelection(city);
		ShadowLooper.idleMainLooper();
		((Spinner) screen.findViewById(R.id.spinner_place_selection)).setSelection(kind);
		screen.findViewById(R.id.btnSubmit).performClick();
		return start(shadowOf(screen).getNextStartedActivity(), R.id.listview_places);
	}

	/** The position of the row showing this name. */
	private static int position(Activity list, int nameId, String name) {
		ListView view = (ListView) list.findViewById(R.id.listview_places);
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			if (text(view.getAdapter().getView(i, null, view), nameId).equals(name)) {
				return i;
			}
		}
		throw new AssertionError(name + " is not listed");
	}

	private static View row(Activity list, int nameId, String name) {
		ListView view = (ListView) list.findViewById(R.id.listview_places);
		return view.getAdapter().getView(position(list, nameId, name), null, view);
	}

	/** Clicks the row showing this name and returns the intent of the detail screen it starts. */
	private static Intent click(Activity list, int nameId, String name) {
		int i = position(list, nameId, name);
		((ListView) list.findViewById(R.id.listview_places)).performItemClick(row(list, nameId, name), i, i);
		return shadowOf(list).getNextStartedActivity();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The user names of the comment rows shown. */
	private static List<String> names(ListView list) {
		ListAdapter comments = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < comments.getCount(); i++) {
			names.add(text(comments.getView(i, null, list), R.id.user_comment_user_name));
		}
		return names;
	}

	/** Clicks the "show more" footer and waits for the next page or a message. */
	private static void showMore(ListView list) throws Exception {
		ListAdapter before = list.getAdapter();
		int toasts = ShadowToast.shownToastCount();
		before.getView(before.getCount() - 1, null, list).performClick();
		waitFor(() -> list.getAdapter() != before || ShadowToast.shownToastCount() > toasts);
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/** Fills and sends WriteReview started by this intent, and waits for the service's answer. */
	private static WriteReview review(Intent write, String name, String comment, int rate) throws Exception {
		WriteReview screen = Robolectric.buildActivity(WriteReview.class, write).setup().get();
		((EditText) screen.findViewById(R.id.writereview_name)).setText(name);
		((EditText) screen.findViewById(R.id.writereview_comment)).setText(comment);
		((RatingBar) screen.findViewById(R.id.writereview_rate)).setRating(rate);
		screen.findViewById(R.id.writereview_send_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		waitFor(() -> !message(dialog).endsWith(" ..."));
		return screen;
	}

	private static List<String> seq(String prefix, int from, int to) {
		List<String> names = new ArrayList<String>();
		for (int i = from; i <= to; i++) {
			names.add(prefix + i);
		}
		return names;
	}

	@Test
	public void englishHotelShowsFacilitiesFirstCommentPageAndMapLinks() throws Exception {
		Intent started = click(list(ENGPlacesCitySelection.class, 2, 0), R.id.places_hotels_hotel_name, "Harbour View Hotel");
		started.putExtra("sinema", "No"); // the hotel has both; tells the two lines apart
		Activity hotel = start(started, R.id.listview_hotel_user_comment);
		assertTrue(hotel instanceof ENGHotelsDetailActivity);
		assertEquals("Harbour View Hotel", text(hotel.getWindow().getDecorView(), R.id.places_hotel_name));
		assertEquals("Distance to sea : 100 m", ((TextView) hotel.findViewById(R.id.konumozellik1)).getText().toString());
		assertEquals("No", ((TextView) hotel.findViewById(R.id.places_hotel_sinema)).getText().toString());
		assertEquals("Yes*", ((TextView) hotel.findViewById(R.id.places_hotel_aquapark)).getText().toString());
		assertEquals(Arrays.asList("Anna", "Mark", "Sofia", "Tom", "Lena", "Chris", "Maria", "Paul", "Julia", "Oliver"),
				names((ListView) hotel.findViewById(R.id.listview_hotel_user_comment)));

		hotel.findViewById(R.id.navigation_url).performClick();
		Intent drive = shadowOf(hotel).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, drive.getAction());
		assertEquals("http://maps.google.com/maps?daddr=35.3420,33.3180", drive.getDataString());
		hotel.findViewById(R.id.hotel_write_review).performClick();
		Intent write = shadowOf(hotel).getNextStartedActivity();
		assertEquals(Arrays.asList("Harbour View Hotel", "2", "ENG"), Arrays.asList(write.getStringExtra("Place_name"),
				write.getStringExtra("Language_ID"), write.getStringExtra("Dil_secimi")));
	}

	@Test
	public void turkishHotelShowsVarYokAndTurkishComments() throws Exception {
		Intent started = click(list(TRPlacesCitySelection.class, 2, 0), R.id.places_hotels_hotel_name, "Harbour View Hotel");
		started.putExtra("sinema", "No");
		Activity hotel = start(started, R.id.listview_hotel_user_comment);
		assertTrue(hotel instanceof TRHotelsDetailActivity);
		assertEquals("Yok", ((TextView) hotel.findViewById(R.id.places_hotel_sinema)).getText().toString());
		assertEquals("Var*", ((TextView) hotel.findViewById(R.id.places_hotel_aquapark)).getText().toString());
		assertEquals(Arrays.asList("Ayşe", "Mehmet"), names((ListView) hotel.findViewById(R.id.listview_hotel_user_comment)));
		hotel.findViewById(R.id.hotel_write_review).performClick();
		Intent write = shadowOf(hotel).getNextStartedActivity();
		assertEquals(Arrays.asList("1", "TR"), Arrays.asList(write.getStringExtra("Language_ID"), write.getStringExtra("Dil_secimi")));
	}

	/** Kyrenia Castle has 12 comments; 9 more reviews make three pages: 1-10, 11-20 and 21. */
	@Test
	public void placeToVisitShowMorePagesCommentsUntilNoMoreAreFound() throws Exception {
		Intent started = click(list(ENGPlacesCitySelection.class, 2, 1), R.id.places_places_visit_name, "Kyrenia Castle");
		Activity place = start(started, R.id.listview_ptv_user_comment);
		assertTrue(place instanceof PlacesVisitDetailActivity);
		assertEquals("Castle at the harbour with the Shipwreck Museum.",
				((TextView) place.findViewById(R.id.places_places_visit_information)).getText().toString());
		place.findViewById(R.id.write_review_ptv).performClick();
		Intent write = shadowOf(place).getNextStartedActivity();
		for (int i = 1; i <= 9; i++) {
			review(write, "Reviewer" + i, "Visit " + i, 3);
			assertEquals("Thank you for your review.", message(ShadowAlertDialog.getLatestAlertDialog()));
		}

		place = start(started, R.id.listview_ptv_user_comment);
		ListView comments = (ListView) place.findViewById(R.id.listview_ptv_user_comment);
		assertEquals(10, names(comments).size());
		showMore(comments);
		List<String> second = new ArrayList<String>(Arrays.asList("Sam", "Lucy"));
		second.addAll(seq("Reviewer", 1, 8));
		assertEquals(second, names(comments));
		showMore(comments);
		assertEquals(Arrays.asList("Reviewer9"), names(comments));
		showMore(comments);
		assertEquals("No more comment found on the web!!!", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Reviewer9"), names(comments));
		assertFalse(place.isFinishing());
	}

	/** A Turkish review of a cafe is kept in Turkish: its list count and its comments then include it. */
	@Test
	public void reviewWrittenOnCafeAppearsInItsCommentsWithCountRaised() throws Exception {
		Activity cafes = list(TRPlacesCitySelection.class, 0, 3);
		assertEquals("Yorum Sayısı : 1", text(row(cafes, R.id.places_place_name, "Saray Kafe"), R.id.userReviesNumber));
		Activity cafe = start(click(cafes, R.id.places_place_name, "Saray Kafe"), R.id.listview_user_comment);
		assertEquals(Arrays.asList("Elif"), names((ListView) cafe.findViewById(R.id.listview_user_comment)));
		cafe.findViewById(R.id.user_rating_detail_review_button).performClick();
		Intent write = shadowOf(cafe).getNextStartedActivity();

		WriteReview form = review(write, "Deniz", "Çok güzel kahve.", 4);
		assertEquals("Yorumu Gönder", ((TextView) form.findViewById(R.id.writereview_send_button)).getText().toString());
		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Yorumunuz için teşekkür ederiz.", message(thanks));
		thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());

		cafes = list(TRPlacesCitySelection.class, 0, 3);
		assertEquals("Yorum Sayısı : 2", text(row(cafes, R.id.places_place_name, "Saray Kafe"), R.id.userReviesNumber));
		cafe = start(click(cafes, R.id.places_place_name, "Saray Kafe"), R.id.listview_user_comment);
		ListView comments = (ListView) cafe.findViewById(R.id.listview_user_comment);
		assertEquals(Arrays.asList("Elif", "Deniz"), names(comments));
		View mine = ((HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter().getView(1, null, comments);
		assertEquals("Çok güzel kahve.", text(mine, R.id.user_comment_comment));
		assertEquals(R.drawable.user_rate_4,
				shadowOf(((ImageView) mine.findViewById(R.id.user_comment_user_rate_stare)).getBackground()).getCreatedFromResId());
	}

	/** The bar screen; its review form warns about empty fields and a missing network and sends nothing. */
	@Test
	public void barShowsCapacityStarsAndCallAndReviewFormRefusesEmptyFields() throws Exception {
		Activity bar = start(click(list(ENGPlacesCitySelection.class, 0, 2), R.id.places_place_name, "Blue Note Bar"),
				R.id.listview_user_comment);
		assertEquals("Capacity : 180", ((TextView) bar.findViewById(R.id.Bar_kapasite)).getText().toString());
		assertEquals(R.drawable.user_rate_4, shadowOf(bar.findViewById(R.id.user_rating_detail_star_image).getBackground())
				.getCreatedFromResId());
		assertEquals(Arrays.asList("Mike", "Eva"), names((ListView) bar.findViewById(R.id.listview_user_comment)));
		bar.findViewById(R.id.user_rating_detail_call_button).performClick();
		Intent call = shadowOf(bar).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:+90 392 555 1111", call.getDataString());
		bar.findViewById(R.id.user_rating_detail_review_button).performClick();
		Intent write = shadowOf(bar).getNextStartedActivity();

		WriteReview form = Robolectric.buildActivity(WriteReview.class, write).setup().get();
		View send = form.findViewById(R.id.writereview_send_button);
		send.performClick();
		assertEquals("Please enter your name", message(ShadowAlertDialog.getLatestAlertDialog()));
		((EditText) form.findViewById(R.id.writereview_name)).setText("Ann");
		send.performClick();
		assertEquals("Please enter your comment", message(ShadowAlertDialog.getLatestAlertDialog()));
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		assertFalse(get("http://standin.example/_received").contains("InsertUserComment"));

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		((EditText) form.findViewById(R.id.writereview_comment)).setText("Nice");
		send.performClick();
		AlertDialog wifi = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No internet Connection Found", shadowOf(wifi).getTitle().toString());
		wifi.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());
		assertFalse(get("http://standin.example/_received").contains("InsertUserComment"));
	}

	@Test
	public void universityShowsItsTextsAndCallsWebAndMail() throws Exception {
		Intent started = click(list(ENGPlacesCitySelection.class, 0, 5), R.id.univercities_name, "Near East University");
		Activity university = Robolectric.buildActivity(UniversitiesDetailActivity.class, started).setup().get();
		assertEquals("Near East University", text(university.getWindow().getDecorView(), R.id.univercities_name));
		assertEquals("Large campus with a hospital and museums.",
				((TextView) university.findViewById(R.id.univercities_information)).getText().toString());
		university.findViewById(R.id.uni_call_button).performClick();
		assertEquals("tel:+90 392 555 1411", shadowOf(university).getNextStartedActivity().getDataString());
		university.findViewById(R.id.web_button).performClick();
		Intent web = shadowOf(university).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.neu.example", web.getDataString());
		TextView mail = (TextView) university.findViewById(R.id.email_button);
		URLSpan[] links = ((Spanned) mail.getText()).getSpans(0, mail.length(), URLSpan.class);
		assertEquals("mailto:info@neu.example", links[0].getURL());
	}
}
