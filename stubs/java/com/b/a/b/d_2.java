package com.b.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.a.a_2;
import com.b.a.b.a.c;
import com.b.a.b.a.e;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Stand-in for the shortened Universal-Image-Loader ImageLoader: hands on to the real one. */
public final class d_2 {

	private static final d_2 instance = new d_2();

	private final ImageLoader loader = ImageLoader.getInstance();

	/** getInstance */
	public static d_2 a() {
		return instance;
	}

	/** init */
	public void a(e_2 config) {
		loader.init(config.configuration);
	}

	/** displayImage */
	public void a(String uri, ImageView view) {
		loader.displayImage(uri, view);
	}

	/** displayImage */
	public void a(String uri, ImageView view, c_2 options) {
		loader.displayImage(uri, view, options.options);
	}

	/** displayImage */
	public void a(String uri, ImageView view, c_2 options, c listener) {
		loader.displayImage(uri, view, options.options, wrap(listener));
	}

	/** loadImage */
	public void a(String uri, e size, c_2 options, c listener) {
		loader.loadImage(uri, size, options.options, wrap(listener));
	}

	private static SimpleImageLoadingListener wrap(final c listener) {
		return new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String uri, View view) {
				listener.a();
			}

			@Override
			public void onLoadingFailed(String uri, View view, FailReason reason) {
				listener.a(new a_2(reason));
			}

			@Override
			public void onLoadingComplete(String uri, View view, Bitmap image) {
				listener.a(image);
			}
		};
	}
}
