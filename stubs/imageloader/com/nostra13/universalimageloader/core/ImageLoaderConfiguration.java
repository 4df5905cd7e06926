/*
 * Stand-in for Universal Image Loader's early API (no registry serves it in this form): only the
 * members that the app calls. The default configuration keeps the application context, whose
 * cache folder holds the disc cache.
 */
package com.nostra13.universalimageloader.core;

import java.io.File;

import android.content.Context;

public final class ImageLoaderConfiguration {

	final Context context;
	final File discCacheDir;

	private ImageLoaderConfiguration(Context context) {
		this.context = context.getApplicationContext();
		this.discCacheDir = new File(this.context.getCacheDir(), "uil-images");
	}

	public static ImageLoaderConfiguration createDefault(Context context) {
		return new ImageLoaderConfiguration(context);
	}
}
