package com.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** Stand-in for the shortened Universal-Image-Loader DisplayImageOptions and its builder. */
public final class c_2 {

	final DisplayImageOptions options;

	c_2(DisplayImageOptions options) {
		this.options = options;
	}

	public static final class a_2 {

		private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		/** cacheInMemory */
		public a_2 a() {
			builder.cacheInMemory(true);
			return this;
		}

		/** cacheOnDisk */
		public a_2 b() {
			builder.cacheOnDisk(true);
			return this;
		}

		/** considerExifParams */
		public a_2 c() {
			builder.considerExifParams(true);
			return this;
		}

		/** resetViewBeforeLoading */
		public a_2 d() {
			builder.resetViewBeforeLoading(true);
			return this;
		}

		/** imageScaleType EXACTLY */
		public a_2 e() {
			builder.imageScaleType(ImageScaleType.EXACTLY);
			return this;
		}

		/** bitmapConfig */
		public a_2 a(Bitmap.Config config) {
			builder.bitmapConfig(config);
			return this;
		}

		/** build */
		public c_2 f() {
			return new c_2(builder.build());
		}
	}
}
