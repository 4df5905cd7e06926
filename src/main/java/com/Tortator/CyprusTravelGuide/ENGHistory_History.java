/*
 * Connects the history page to HistoryPage by passing its layout, text resource and Locale.US, and
 * by keeping its speech engine in this class's static field.
 */
package com.Tortator.CyprusTravelGuide;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.Main.CyprusTravelGuide.R;

import java.util.Locale;

/**
 * One ENGHistory page whose button toggles reading R.string.TextToSpeechHistory aloud;
 * HistoryPage does the work.
 */
public final class ENGHistory_History extends HistoryPage {

	/**
	 * Static, so ENGHistory can stop it through the class. Every onCreateView replaces it with a
	 * new engine.
	 */
	static TextToSpeech tts;

	/**
	 * The title array is ignored; the page text comes from resources.
	 */
	public static ENGHistory_History newInstance(String[] content) {
		return new ENGHistory_History();
	}

	public ENGHistory_History() {
		// HistoryPage receives the page's layout, the string that is read aloud and the locale to
		// speak it in.
		super(R.layout.enghistory_history, R.string.TextToSpeechHistory, Locale.US);
	}

	@Override
	protected TextToSpeech newTts(Context context) {
		// this is passed as the init listener; the engine is stored in the static field before
		// being returned, so HistoryPage and the static field refer to the same engine.
		tts = new TextToSpeech(context, this);
		return tts;
	}

	@Override
	protected TextToSpeech tts() {
		// Returns the last engine created by any instance of this class, or null if none has been
		// created yet.
		return tts;
	}
}
