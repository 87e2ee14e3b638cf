package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

/** Stand-in for the shortened Universal-Image-Loader ImageSize: a load's target size. */
public final class e extends ImageSize {

	public e(int width, int height) {
		super(width, height);
	}
}
