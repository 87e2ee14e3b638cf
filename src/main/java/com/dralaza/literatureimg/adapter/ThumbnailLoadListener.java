/*
 * Receives the result of the explicit-size load of the first package thumbnail on the index page.
 * Only completion does anything: it writes the bitmap into the adapter's current indexHolder.
 * Start, failure and cancellation leave the image untouched.
 */
package com.dralaza.literatureimg.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 首页第一个图包缩略图加载完成后显示
 */
final class ThumbnailLoadListener implements ImageLoadingListener {
	final private PackageListAdapter adapter;

	ThumbnailLoadListener(PackageListAdapter adapter) {
		this.adapter = adapter;
	}

	/* (non-Javadoc)
	 * @see ImageLoadingListener#onLoadingStarted(String, View)
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	/* (non-Javadoc)
	 * @see ImageLoadingListener#onLoadingFailed(String, View, FailReason)
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	/* (non-Javadoc)
	 * @see ImageLoadingListener#onLoadingComplete(String, View, Bitmap)
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// indexHolder is read at completion time, not at request time, so the target is the index
		// page most recently built by getView.
		adapter.indexHolder.itemImage0.setImageBitmap(loadedImage);
	}

	/* (non-Javadoc)
	 * @see ImageLoadingListener#onLoadingCancelled(String, View)
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
