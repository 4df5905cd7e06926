/*
 * Feeds HistoryPage the practical-information layout, its string and US English; the engine lives
 * in this class's own field, which newTts writes and tts reads, so it is kept apart from the other
 * pages' engines.
 */
package com.Tortator.CyprusTravelGuide;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.Main.CyprusTravelGuide.R;

import java.util.Locale;

/**
 * One ENGHistory page whose button toggles reading R.string.TextToSpeechPracticalInformation aloud;
 * HistoryPage does the work.
 */
public final class ENGHistory_Practical_Information extends HistoryPage {

	/**
	 * Static, so ENGHistory can stop it through the class. Every onCreateView replaces it with a
	 * new engine.
	 */
	static TextToSpeech tts;

	/**
	 * The argument is ignored; the page text comes from resources.
	 */
	public static ENGHistory_Practical_Information newInstance(Object s) {
		return new ENGHistory_Practical_Information();
	}

	public ENGHistory_Practical_Information() {
		super(R.layout.enghistory_practical_information,
				R.string.TextToSpeechPracticalInformation, Locale.US);
	}

	@Override
	protected TextToSpeech newTts(Context context) {
		// The page itself is the init listener, so HistoryPage.onInit sets the language on the
		// engine stored here.
		tts = new TextToSpeech(context, this);
		return tts;
	}

	@Override
	protected TextToSpeech tts() {
		return tts;
	}
}
