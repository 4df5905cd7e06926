/*
 * Runs a page's speech cycle. onCreateView inflates the layout, shuts down any engine left in the
 * subclass field, starts a new one through newTts and wires the button. onInit applies the
 * language and enables the button, and each click alternates between speaking the whole text and
 * stopping, swapping the button image. onDestroy releases the engine, and every engine call goes
 * through tts(), so the subclass field is the one shared state.
 */
package com.Tortator.CyprusTravelGuide;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.Main.CyprusTravelGuide.R;

import java.util.Locale;

/**
 * What the About Cyprus pages of ENGHistory and TRHistory share: a page whose button toggles
 * reading one string aloud in one language. Each page class keeps the engine in its own static
 * tts field, which ENGHistory stops through the class; this class reaches it through newTts and
 * tts.
 */
public abstract class HistoryPage extends Fragment implements
		TextToSpeech.OnInitListener, OnClickListener {

	private final int layout;
	private final int text;
	/**
	 * Checked in onInit; a missing or unsupported language means setEnabled(true) is never called
	 * on the button.
	 */
	private final Locale language;

	Button reader;
	/**
	 * Changes only on clicks: 0 means the button shows sound_on and the next click speaks, 1 means
	 * sound_off and the next click stops. Speech that ends by itself leaves it at 1.
	 */
	private int mStatus = 0;
	View view = null;

	/**
	 * The page's layout (holding the button R.id.reader), the string it reads and the language it
	 * reads in.
	 */
	protected HistoryPage(int layout, int text, Locale language) {
		this.layout = layout;
		this.text = text;
		this.language = language;
	}

	/**
	 * Makes a new engine that reports to this page and puts it in the page class's static tts.
	 */
	protected abstract TextToSpeech newTts(Context context);

	/**
	 * The page class's static tts as it is now: the engine of the page of this class created last.
	 */
	protected abstract TextToSpeech tts();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(layout, container, false);

		// A view made again while this page lives, e.g. after paging away and back, would
		// otherwise leave the previous engine bound.
		TextToSpeech old = tts();
		if (old != null) {
			old.stop();
			old.shutdown();
		}
		// Initialisation is asynchronous, and onInit reports the result later.
		newTts(inflater.getContext());

		reader = (Button) view.findViewById(R.id.reader);
		reader.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.sound_on));
		reader.setOnClickListener(this);

		return view;
	}

	@Override
	public void onDestroy() {
		// Stops and releases whatever engine the static field holds at this point.
		TextToSpeech tts = tts();
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	// Implements TextToSpeech.OnInitListener.
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// The button is enabled only after a successful init with the page's language accepted.
			int result = tts().setLanguage(language);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "Language is not supported");
			} else {
				reader.setEnabled(true);
			}
		} else {
			Log.e("TTS", "Initilization Failed");
		}
	}

	/**
	 * Fetches the string from resources on every call, so the text matches the current
	 * configuration.
	 */
	private void speakOut() {

		// QUEUE_FLUSH drops anything still being spoken.
		tts().speak(getResources().getString(text), TextToSpeech.QUEUE_FLUSH,
				null);
	}

	@Override
	public void onClick(View v) {
		// toggles between speaking the text and stopping it
		if (mStatus == 0) {
			speakOut();
			mStatus++;
			reader.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.sound_off));
		} else {
			mStatus--;
			// Stops the engine in the field now, which is this page's own as long as no newer page
			// of the class was created.
			tts().stop();
			reader.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.sound_on));
		}
	}
}
