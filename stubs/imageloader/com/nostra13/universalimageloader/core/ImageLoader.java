/*
 * Stand-in for Universal Image Loader's early API (no registry serves it in this form): only the
 * members that the app calls. displayImage downloads the image on a worker thread, decodes it and
 * sets it on the view on the main thread, showing the stub image meanwhile, and tells the
 * listener. Loaded images are kept in memory and on disc when the options ask for it.
 */
package com.nostra13.universalimageloader.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class ImageLoader {

	private static ImageLoader instance;

	private ImageLoaderConfiguration configuration;
	/**
	 * This cache grows without limit and never evicts, and images are decoded at full size. The
	 * library's default memory cache is bounded in size, and it scales images down to the view.
	 */
	private final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/** The first configuration stays; later calls leave it as it is. */
	public synchronized void init(ImageLoaderConfiguration configuration) {
		if (this.configuration == null) {
			this.configuration = configuration;
		}
	}

	public void displayImage(final String url, final ImageView imageView, final DisplayImageOptions options,
			final ImageLoadingListener listener) {
		if (configuration == null) {
			throw new IllegalStateException("ImageLoader must be init with configuration before using");
		}
		listener.onLoadingStarted();
		if (url == null || url.length() == 0) {
			imageView.setTag(null);
			setImageResource(imageView, options.imageForEmptyUrl);
			listener.onLoadingComplete();
			return;
		}
		imageView.setTag(url);
		Bitmap cached = options.cacheInMemory ? memoryCache.get(url) : null;
		if (cached != null) {
			imageView.setImageBitmap(cached);
			listener.onLoadingComplete();
			return;
		}
		setImageResource(imageView, options.stubImage);
		executor.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(url, options);
				mainHandler.post(new Runnable() {
					public void run() {
						if (bitmap == null) {
							listener.onLoadingFailed();
							return;
						}
						// a recycled row may show another URL by now
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
						listener.onLoadingComplete();
					}
				});
			}
		});
	}

	private static void setImageResource(ImageView imageView, int resId) {
		if (resId != 0) {
			imageView.setImageResource(resId);
		}
	}

	private Bitmap load(String url, DisplayImageOptions options) {
		File discFile = new File(configuration.discCacheDir, String.valueOf(url.hashCode()));
		try {
			byte[] data;
			if (options.cacheOnDisc && discFile.isFile()) {
				data = read(new FileInputStream(discFile));
			} else {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(20000);
				data = read(connection.getInputStream());
				if (options.cacheOnDisc) {
					configuration.discCacheDir.mkdirs();
					FileOutputStream out = new FileOutputStream(discFile);
					try {
						out.write(data);
					} finally {
						out.close();
					}
				}
			}
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap != null && options.cacheInMemory) {
				memoryCache.put(url, bitmap);
			}
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
