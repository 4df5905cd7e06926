/*
 * Queries the location service once, in the constructor, and keeps the first non-null last known
 * position; the getters then read that stored fix without any further lookup.
 */
package com.Eldalin.CyprusTravelGuide;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known position from the location service, from GPS first and from the
 * network provider otherwise. canGetLocation tells whether a position was found.
 */
public class GPSTracker {

	/**
	 * Set to true only when some provider returned a position; while it is false, both getters
	 * return 0.0.
	 */
	public boolean canGetLocation = false;
	private Location location;

	public GPSTracker(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// With no location service, the tracker stays empty and canGetLocation remains false.
		if (locationManager == null) {
			return;
		}
		// GPS is tried first; the network provider is asked only when GPS is disabled or has no
		// last fix.
		String[] providers = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
		for (String provider : providers) {
			try {
				if (locationManager.isProviderEnabled(provider)) {
					location = locationManager.getLastKnownLocation(provider);
				}
			} catch (SecurityException e) {
				// A missing location permission counts as having no fix, and the loop moves on to
				// the next provider.
				location = null;
			}
			if (location != null) {
				canGetLocation = true;
				return;
			}
		}
	}

	public double getLatitude() {
		// Returns 0.0 when there is no fix, which is also a valid coordinate, so callers should
		// check canGetLocation first.
		return location != null ? location.getLatitude() : 0.0;
	}

	public double getLongitude() {
		return location != null ? location.getLongitude() : 0.0;
	}
}
