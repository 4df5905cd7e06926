package com.Tortator.CyprusTravelGuide;

import android.graphics.drawable.Drawable;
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
 * One history page whose button toggles reading R.string.TextToSpeechCulture aloud.
 */
public final class ENGHistory_Culture extends Fragment implements
		TextToSpeech.OnInitListener, OnClickListener {

	LayoutInflater layoutInflater;

	Button reader;
	private int mStatus = 0;
	View view = null;
	Drawable background = null;

	/**
	 * Static, so ENGHistory can stop it through the class. Every onCreateView releases it and
	 * replaces it with a new engine.
	 */
	static TextToSpeech tts;

	public static int checkforbutton = 0;

	/**
	 * The argument is ignored; the page text comes from resources.
	 */
	public static ENGHistory_Culture newInstance(Object s) {
		return new ENGHistory_Culture();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.enghistory_culture, container, false);

		layoutInflater = inflater;
		// A view made again while this page lives, e.g. after paging away and back, would
		// otherwise leave the previous engine bound.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		// Initialisation is asynchronous, and onInit reports the result later.
		tts = new TextToSpeech(layoutInflater.getContext(), this);

		reader = (Button) view.findViewById(R.id.reader);
		reader.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.sound_on));
		reader.setOnClickListener(this);

		return view;
	}

	@Override
	public void onDestroy() {
		// Stops and releases whatever engine the static field holds at this point.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	public void todestroy() throws InterruptedException {
		synchronized (tts) {
			tts.wait(10000);
		}
	}

	// Implements TextToSpeech.OnInitListener.
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// The button is enabled only after a successful init with US English accepted.
			int result = tts.setLanguage(Locale.US);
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

	private void speakOut() {

		// QUEUE_FLUSH drops anything still being spoken.
		tts.speak(getResources().getString(R.string.TextToSpeechCulture), TextToSpeech.QUEUE_FLUSH,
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
			tts.stop();
			reader.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.sound_on));
		}
	}
}
