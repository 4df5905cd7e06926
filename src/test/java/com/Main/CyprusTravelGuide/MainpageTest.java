/*
 * Checks the home screens. launch resolves the manifest's launcher intent, requires it to name
 * ENGMainpage, then builds that activity. labelsAndTargets clicks each button in BUTTONS order,
 * resolves the intent it started to a class as Android would, and pairs it with the button's
 * label. The tests compare those pairs for both languages and check the options menu's titles,
 * language switch, about dialog and store link.
 */
package com.Main.CyprusTravelGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;


@RunWith(RobolectricTestRunner.class)
public class MainpageTest {

	/**
	 * The order here fixes the order of the expected label and target arrays below.
	 */
	private static final int[] BUTTONS = { R.id.imagebutton_history, R.id.imagebutton_places,
			R.id.imagebutton_transport, R.id.imagebutton_weather, R.id.imagebutton_emergency,
			R.id.imagebutton_contact_us, R.id.imagebutton_currency_converter };

	private static Activity launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo home = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0);
		assertEquals(ENGMainpage.class.getName(), home.activityInfo.name);
		return Robolectric.buildActivity(ENGMainpage.class).setup().get();
	}

	/** The target class of an intent that a screen started, resolved as Android would. */
	private static String target(Intent started) {
		// An explicit component names the class directly; otherwise the manifest's intent filters
		// decide, as they would on a device.
		if (started.getComponent() != null) {
			return started.getComponent().getClassName();
		}
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0);
		assertNotNull("no activity for " + started.getAction(), info);
		return info.activityInfo.name;
	}

	private static String[] labelsAndTargets(Activity page) {
		String[] seen = new String[BUTTONS.length];
		for (int i = 0; i < BUTTONS.length; i++) {
			Button button = (Button) page.findViewById(BUTTONS[i]);
			button.performClick();
			String cls = target(shadowOf(page).getNextStartedActivity());
			// Keeps only the text after the last dot, so "a.b.ENGWeather" gives "ENGWeather".
			seen[i] = button.getText() + " -> " + cls.substring(cls.lastIndexOf('.') + 1);
		}
		return seen;
	}

	@Test
	public void launcherOpensEnglishHomeWhoseButtonsStartTheirScreens() {
		Activity page = launch();
		org.junit.Assert.assertArrayEquals(new String[] { "About Cyprus -> ENGHistory",
				"Places -> ENGPlacesCitySelection", "Transport -> ENGTransport", "Weather -> ENGWeather",
				"Emergency Numbers -> ENGEmergency", "Contact Us -> ENGContactUs",
				"Currency Converter -> Currency_Converter_Main" }, labelsAndTargets(page));
	}

	@Test
	public void turkishHomeButtonsStartTurkishScreens() {
		Activity page = Robolectric.buildActivity(TRMainpage.class).setup().get();
		org.junit.Assert.assertArrayEquals(new String[] { "K\u0131br\u0131s Hakk\u0131nda -> TRHistory",
				"Mekanlar -> TRPlacesCitySelection", "Ula\u015f\u0131m -> TRTransport",
				"Hava Durumu -> TRWeather", "Acil Numaralar -> TREmergency", "\u0130leti\u015fim -> TRContactUs",
				"D\u00f6viz \u00c7evirici -> Currency_Converter_Main" }, labelsAndTargets(page));
	}

	@Test
	public void menuShowsEnglishTitlesAndItsItemsWork() {
		Activity page = launch();
		RoboMenu menu = new RoboMenu(page);
		// Fills a RoboMenu by calling onCreateOptionsMenu directly; its titles must match the
		// Menu_Item_ENG array item by item.
		page.onCreateOptionsMenu(menu);
		String[] titles = new String[menu.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = menu.getItem(i).getTitle().toString();
		}
		org.junit.Assert.assertArrayEquals(
				page.getResources().getStringArray(R.array.Menu_Item_ENG), titles);
		assertEquals("Places", titles[1]);

		shadowOf(page).clickMenuItem(R.id.menu_language);
		Intent turkish = shadowOf(page).getNextStartedActivity();
		assertEquals(TRMainpage.class.getName(), turkish.getComponent().getClassName());
		Activity tr = Robolectric.buildActivity(TRMainpage.class, turkish).setup().get();
		assertEquals("Mekanlar", ((Button) tr.findViewById(R.id.imagebutton_places)).getText().toString());

		shadowOf(page).clickMenuItem(R.id.menu_about_us);
		AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("About the Application", shadowOf(about).getTitle().toString());

		// With activity checks on, starting an intent no activity handles throws, so the rate
		// item's store intent fails and the screen shows its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(page).clickMenuItem(R.id.menu_rate_app);
		assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
	}
}
