package com.b.a.b.a;

import android.graphics.Bitmap;

/** Stand-in for the shortened Universal-Image-Loader ImageLoadingListener. */
public interface c {

	/** onLoadingStarted */
	void a();

	/** onLoadingFailed */
	void a(a_2 failReason);

	/** onLoadingComplete */
	void a(Bitmap loadedImage);
}
