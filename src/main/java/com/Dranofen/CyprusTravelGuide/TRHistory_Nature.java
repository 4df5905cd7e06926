/*
 * Gives HistoryPage the nature layout, the nature text resource and a Turkish locale, and keeps
 * the speech engine static so the base class reaches it through tts().
 */
package com.Dranofen.CyprusTravelGuide;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.Main.CyprusTravelGuide.R;
import com.Tortator.CyprusTravelGuide.HistoryPage;

import java.util.Locale;

/**
 * One TRHistory page whose button toggles reading R.string.TextToSpeechNatureTR aloud;
 * HistoryPage does the work.
 */
public final class TRHistory_Nature extends HistoryPage {

	/**
	 * Static like the English pages' engines. Every onCreateView replaces it with a new engine.
	 */
	static TextToSpeech tts;

	/**
	 * The argument is ignored; the page text comes from resources.
	 */
	public static TRHistory_Nature newInstance(Object s) {
		return new TRHistory_Nature();
	}

	public TRHistory_Nature() {
		// Every instance is built with the same layout, spoken text and locale.
		super(R.layout.trhistory_nature, R.string.TextToSpeechNatureTR, new Locale("tr", "TR"));
	}

	@Override
	protected TextToSpeech newTts(Context context) {
		// The field is set before returning, so tts() returns this engine; this is passed as the
		// listener, so HistoryPage gets the init callback.
		tts = new TextToSpeech(context, this);
		return tts;
	}

	@Override
	protected TextToSpeech tts() {
		return tts;
	}
}
