/*
 * Checks the Turkish about-pages path end to end: a click on TRMainpage's history button, the six
 * tab titles of TRHistory, and the history page's reader taking Turkish and speaking its text.
 */
package com.Dranofen.CyprusTravelGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRMainpage;

/** About Cyprus in Turkish: TRMainpage's button opens TRHistory with six tabs read aloud in Turkish. */
@RunWith(RobolectricTestRunner.class)
public class TRHistoryTest {

	@Test
	public void sixTabsAndTurkishReader() {
		TRMainpage main = Robolectric.buildActivity(TRMainpage.class).setup().get();
		main.findViewById(R.id.imagebutton_history).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		TRHistory history = Robolectric.buildActivity(TRHistory.class, intent).setup().get();
		// Runs queued main-thread work so the pager creates its tabs and first page, and with it
		// the page's engine.
		ShadowLooper.idleMainLooper();

		// Each tab shows its CONTENT entry in upper case.
		String[] content = ReflectionHelpers.getStaticField(TRHistory.class, "CONTENT");
		ViewGroup tabs = (ViewGroup) ((ViewGroup) history.findViewById(R.id.indicator)).getChildAt(0);
		assertEquals(6, tabs.getChildCount());
		for (int i = 0; i < content.length; i++) {
			assertEquals(content[i].toUpperCase(), ((TextView) tabs.getChildAt(i)).getText().toString());
		}

		Locale turkish = new Locale("tr", "TR");
		// Registered before onInit so setLanguage reports the locale as available and the button
		// gets enabled.
		ShadowTextToSpeech.addLanguageAvailability(turkish);
		ShadowTextToSpeech speech = shadowOf(TRHistory_History.tts);
		// The engine's init listener is the page itself, since newTts passes this; that yields the
		// fragment without a fragment lookup.
		TRHistory_History page = (TRHistory_History) speech.getOnInitListener();
		// Invoked by hand to drive init with a known status.
		page.onInit(TextToSpeech.SUCCESS);
		android.widget.Button reader = (android.widget.Button) page.getView().findViewById(R.id.reader);
		assertTrue(reader.isEnabled());
		assertEquals(turkish, speech.getCurrentLanguage());
		reader.performClick();
		assertEquals(history.getString(R.string.TextToSpeechHistoryTR), speech.getLastSpokenText());
		// After the first click the button shows the stop image.
		assertEquals(R.drawable.sound_off, shadowOf(reader.getBackground()).getCreatedFromResId());
	}
}
