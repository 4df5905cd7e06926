/*
 * Stand-in for Universal Image Loader's early API (no registry serves it in this form): only the
 * members that the app calls. Says which images stand in while loading or for an empty URL, and
 * which caches keep a loaded image.
 */
package com.nostra13.universalimageloader.core;

public final class DisplayImageOptions {

	final int stubImage;
	final int imageForEmptyUrl;
	final boolean cacheInMemory;
	final boolean cacheOnDisc;

	private DisplayImageOptions(Builder builder) {
		stubImage = builder.stubImage;
		imageForEmptyUrl = builder.imageForEmptyUrl;
		cacheInMemory = builder.cacheInMemory;
		cacheOnDisc = builder.cacheOnDisc;
	}

	public static class Builder {
		private int stubImage;
		private int imageForEmptyUrl;
		private boolean cacheInMemory;
		private boolean cacheOnDisc;

		public Builder showStubImage(int stubImageRes) {
			stubImage = stubImageRes;
			return this;
		}

		public Builder showImageForEmptyUrl(int imageRes) {
			imageForEmptyUrl = imageRes;
			return this;
		}

		public Builder cacheInMemory() {
			cacheInMemory = true;
			return this;
		}

		public Builder cacheOnDisc() {
			cacheOnDisc = true;
			return this;
		}

		public DisplayImageOptions build() {
			return new DisplayImageOptions(this);
		}
	}
}
