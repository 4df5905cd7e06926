package com.Tortator.CyprusTravelGuide;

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
 * One ENGHistory page whose button toggles reading R.string.TextToSpeechHistory aloud.
 */
public final class ENGHistory_History extends Fragment implements
		TextToSpeech.OnInitListener, OnClickListener {

	Button reader;
	private int mStatus = 0;
	View view = null;

	/**
	 * Static, so ENGHistory can stop it through the class. Every onCreateView replaces it with a
	 * new engine.
	 */
	static TextToSpeech tts;

	/**
	 * The title array is ignored; the page text comes from resources.
	 */
	public static ENGHistory_History newInstance(String[] content) {
		ENGHistory_History f = new ENGHistory_History();
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.enghistory_history, container, false);

		// Initialisation is asynchronous, and onInit reports the result later.
		tts = new TextToSpeech(inflater.getContext(), this);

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

		// Queue mode 0 is QUEUE_FLUSH, which drops anything still being spoken.
		tts.speak(getResources().getString(R.string.TextToSpeechHistory), 0,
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
