/*
 * Checks whether the device can reach a network before a screen starts a download or a web service
 * call.
 */
package com.Eldalin.CyprusTravelGuide;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helpers shared by the screens that load data from the network.
 */
public class Utils {

	/** True when the connectivity service reports an active, connected network. */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService may return null, for example on a device without this service, and that
		// is treated as no network.
		if (connectivity == null) {
			return false;
		}
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
