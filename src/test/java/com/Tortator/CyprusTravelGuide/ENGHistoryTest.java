/*
 * Opens ENGHistory from ENGMainpage's history button and checks its tab strip, each page's
 * read-aloud button, and how speech stops when the user moves between tabs. Each page is reached
 * through the static tts field of its page class. The init listener recorded on that engine's
 * shadow is cast back to the page itself.
 */
package com.Tortator.CyprusTravelGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Main.CyprusTravelGuide.ENGMainpage;
import com.Main.CyprusTravelGuide.R;

/** About Cyprus in English: ENGMainpage's button opens ENGHistory, its tabs and its read-aloud pages. */
@RunWith(RobolectricTestRunner.class)
public class ENGHistoryTest {

	private ENGHistory history;
	private ViewGroup tabs;

	@Before
	public void openFromMainpage() {
		ENGMainpage main = Robolectric.buildActivity(ENGMainpage.class).setup().get();
		main.findViewById(R.id.imagebutton_history).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		history = Robolectric.buildActivity(ENGHistory.class, intent).setup().get();
		ShadowLooper.idleMainLooper();
		// The indicator's first child holds one view per tab, in page order.
		tabs = (ViewGroup) ((ViewGroup) history.findViewById(R.id.indicator)).getChildAt(0);
	}

	@Test
	public void sevenTabsTitledFromContent() {
		// CONTENT is read by reflection, so the expected titles follow whatever the class holds;
		// each tab shows its entry upper-cased.
		String[] content = ReflectionHelpers.getStaticField(ENGHistory.class, "CONTENT");
		assertEquals(7, tabs.getChildCount());
		for (int i = 0; i < content.length; i++) {
			assertEquals(content[i].toUpperCase(), ((TextView) tabs.getChildAt(i)).getText().toString());
		}
	}

	@Test
	public void readerSpeaksPageTextInEnglishAndTogglesImage() {
		ShadowTextToSpeech speech = shadowOf(ENGHistory_History.tts);
		ENGHistory_History page = (ENGHistory_History) speech.getOnInitListener();
		// the button waits for an engine that accepts English
		page.onInit(TextToSpeech.SUCCESS);
		assertFalse(page.reader.isEnabled());
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		page.onInit(TextToSpeech.SUCCESS);
		assertTrue(page.reader.isEnabled());
		assertEquals(Locale.US, speech.getCurrentLanguage());

		page.reader.performClick();
		assertEquals(history.getString(R.string.TextToSpeechHistory), speech.getLastSpokenText());
		assertFalse(speech.isStopped());
		assertEquals(R.drawable.sound_off, shadowOf(page.reader.getBackground()).getCreatedFromResId());

		page.reader.performClick();
		assertTrue(speech.isStopped());
		assertEquals(R.drawable.sound_on, shadowOf(page.reader.getBackground()).getCreatedFromResId());
	}

	@Test
	public void tappingAnotherTabStopsTheSpeech() {
		ShadowTextToSpeech speech = shadowOf(ENGHistory_History.tts);
		((ENGHistory_History) speech.getOnInitListener()).reader.performClick();
		assertFalse(speech.isStopped());

		tabs.getChildAt(1).performClick();
		assertTrue(speech.isStopped());
	}

	/** Going back a tab stops the page left; a page whose view is made again releases its old engine. */
	@Test
	public void pagingBackStopsThePageLeftAndRemadePagesReleaseTheirEngine() throws Exception {
		TextToSpeech culture = ENGHistory_Culture.tts;
		// as a swipe to the fourth page ends: only the pages beside it keep their views
		((ViewPager) history.findViewById(R.id.pager)).setCurrentItem(3, false);
		ShadowTextToSpeech life = shadowOf(ENGHistory_Life.tts);
		((ENGHistory_Life) life.getOnInitListener()).reader.performClick();
		tabs.getChildAt(2).performClick();
		assertTrue(life.isStopped());

		tabs.getChildAt(1).performClick();
		// A new engine in the static field, plus shutdown of the old one, shows that the remade
		// page released its predecessor's engine.
		assertTrue(ENGHistory_Culture.tts != culture);
		assertTrue(shadowOf(culture).isShutdown());

		// waits on the engine, here cut short by an interrupt
		Thread.currentThread().interrupt();
		try {
			((ENGHistory_Culture) shadowOf(ENGHistory_Culture.tts).getOnInitListener()).todestroy();
			fail();
		} catch (InterruptedException expected) {
		}
	}
}
