/*
 * Prints what the launcher screen shows. start resolves the manifest's launcher activity, builds
 * it with the launcher intent made explicit, and print walks the view tree depth first, writing
 * the text of every TextView that is shown.
 */
package com.Main.CyprusTravelGuide;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The README's start command: Robolectric plays the host, starts the manifest's launcher activity
 * (the stand-in server of stubs/server is up, started by the run's listener; the device stands in
 * Kyrenia's harbour) and prints what the home screen shows. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Placed before the activity is built, so anything reading the location on start sees this
		// point.
		TestSupport.placeDevice(35.3417, 33.3192);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0);
		// The first activity answering the launcher intent is taken; an empty result would throw
		// here.
		ActivityInfo info = found.get(0).activityInfo;
		Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(cls, launcher.setClassName(info.packageName, info.name)).setup().get();
		System.out.println("Started " + info.name);
		print(home.getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown is false for a view that is hidden itself or inside a hidden parent, so only
		// visible text is printed.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
