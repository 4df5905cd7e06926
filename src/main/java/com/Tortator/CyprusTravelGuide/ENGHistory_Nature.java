/*
 * Supplies HistoryPage with the nature page's layout, its string and US English, and keeps the
 * engine in a class-wide field: newTts fills it, tts reads it, and HistoryPage calls both.
 */
package com.Tortator.CyprusTravelGuide;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.Main.CyprusTravelGuide.R;

import java.util.Locale;

/**
 * One ENGHistory page whose button toggles reading R.string.TextToSpeechNature aloud;
 * HistoryPage does the work.
 */
public final class ENGHistory_Nature extends HistoryPage {

	/**
	 * Static, so ENGHistory can stop it through the class. Every onCreateView replaces it with a
	 * new engine.
	 */
	static TextToSpeech tts;

	/**
	 * The argument is ignored; the page text comes from resources.
	 */
	public static ENGHistory_Nature newInstance(Object s) {
		return new ENGHistory_Nature();
	}

	public ENGHistory_Nature() {
		super(R.layout.enghistory_nature, R.string.TextToSpeechNature, Locale.US);
	}

	@Override
	protected TextToSpeech newTts(Context context) {
		// Registering the page as listener sends the init result to HistoryPage.onInit.
		tts = new TextToSpeech(context, this);
		return tts;
	}

	@Override
	protected TextToSpeech tts() {
		return tts;
	}
}
