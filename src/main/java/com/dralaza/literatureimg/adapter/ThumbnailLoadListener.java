package com.dralaza.literatureimg.adapter;

import android.graphics.Bitmap;

import com.b.a.b.a.a_2;
import com.b.a.b.a.c;

/**
 * 首页第一个图包缩略图加载完成后显示
 */
final class ThumbnailLoadListener implements c {
	final private PackageListAdapter adapter;

	ThumbnailLoadListener(PackageListAdapter adapter) {
		this.adapter = adapter;
	}

	/* (non-Javadoc)
	 * @see com.b.a.b.a.c#a()
	 */
	@Override
	public void a() {
	}

	/* (non-Javadoc)
	 * @see com.b.a.b.a.c#a(com.b.a.b.a.a_2)
	 */
	@Override
	public void a(a_2 failReason) {
	}

	/* (non-Javadoc)
	 * @see com.b.a.b.a.c#a(android.graphics.Bitmap)
	 */
	@Override
	public void a(Bitmap loadedImage) {
		// Writes into whichever first page was built most recently, not necessarily the one that
		// started this load.
		adapter.indexHolder.itemImage0.setImageBitmap(loadedImage);
	}
}
