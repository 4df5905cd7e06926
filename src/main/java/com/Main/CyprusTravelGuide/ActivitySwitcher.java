/*
 * Plays the entry animation for a screen's root view, moving it and fading it in at the same time.
 * The caller passes the WindowManager so that the start offset matches the current display width.
 */
package com.Main.CyprusTravelGuide;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * The home screens' entry animation: the container slides in from the right edge of the display
 * while it fades in.
 */
public class ActivitySwitcher {

	private static final int DURATION = 500;

	public static void animationIn(View container, WindowManager windowManager) {
		// The start offset is one full display width, so the view begins just off the right edge.
		int width = windowManager.getDefaultDisplay().getWidth();
		// true makes both animations share one interpolator, so the slide and the fade progress
		// together.
		AnimationSet animation = new AnimationSet(true);
		animation.addAnimation(new TranslateAnimation(width, 0, 0, 0));
		animation.addAnimation(new AlphaAnimation(0f, 1f));
		animation.setDuration(DURATION);
		// Keeps the final state, fully opaque at x offset 0, after the 500 ms end instead of
		// jumping back.
		animation.setFillAfter(true);
		container.startAnimation(animation);
	}
}
