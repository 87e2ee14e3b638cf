package com.b.a.b.a;

import android.graphics.Bitmap;

/** Stand-in for the shortened Universal-Image-Loader SimpleImageLoadingListener: empty bodies. */
public class h implements c {

	@Override
	public void a() {
	}

	@Override
	public void a(a_2 failReason) {
	}

	@Override
	public void a(Bitmap loadedImage) {
	}
}
