package com.b.a.b;

import android.content.Context;

import com.b.a.b.a.g;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/** Stand-in for the shortened Universal-Image-Loader ImageLoaderConfiguration and its builder. */
public final class e_2 {

	final ImageLoaderConfiguration configuration;

	e_2(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}

	public static final class a_2 {

		private final ImageLoaderConfiguration.Builder builder;

		public a_2(Context context) {
			builder = new ImageLoaderConfiguration.Builder(context);
		}

		/** threadPriority below normal */
		public a_2 a() {
			builder.threadPriority(Thread.NORM_PRIORITY - 2);
			return this;
		}

		/** denyCacheImageMultipleSizesInMemory */
		public a_2 b() {
			builder.denyCacheImageMultipleSizesInMemory();
			return this;
		}

		/** diskCacheFileNameGenerator */
		public a_2 a(FileNameGenerator generator) {
			builder.diskCacheFileNameGenerator(generator);
			return this;
		}

		/** tasksProcessingOrder */
		public a_2 a(g order) {
			builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
			return this;
		}

		/** diskCacheSize of 50 MB */
		public a_2 c() {
			builder.diskCacheSize(50 * 1024 * 1024);
			return this;
		}

		/** build */
		public e_2 d() {
			return new e_2(builder.build());
		}
	}
}
