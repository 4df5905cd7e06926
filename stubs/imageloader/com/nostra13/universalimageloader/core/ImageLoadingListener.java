/*
 * Stand-in for Universal Image Loader's early API (no registry serves it in this form): only the
 * members that the app calls. Told when a displayImage call starts, fails and completes.
 */
package com.nostra13.universalimageloader.core;

public interface ImageLoadingListener {
	void onLoadingStarted();

	void onLoadingFailed();

	void onLoadingComplete();
}
