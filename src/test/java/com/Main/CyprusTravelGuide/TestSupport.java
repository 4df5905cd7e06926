/*
 * Helpers shared by the Robolectric tests. waitFor polls a condition while draining the main
 * looper, so results that background threads post back get to run. placeDevice gives the shadow
 * location service an enabled GPS provider and a last known fix.
 */
package com.Main.CyprusTravelGuide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** What the tests and the start command share. */
public final class TestSupport {

	private TestSupport() {
	}

	/**
	 * Runs the main looper until done holds, while the app's background tasks and the stand-in
	 * server work; fails after ten seconds.
	 */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// The deadline is checked before each idle, so a condition that never holds ends in "timed
		// out" after about ten seconds. The 50 ms sleep leaves background threads time to post
		// their work.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(50)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
		}
	}

	/** Puts the device at this place, which GPSTracker reads from the location service. */
	public static void placeDevice(double latitude, double longitude) {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(latitude);
		here.setLongitude(longitude);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}
}
