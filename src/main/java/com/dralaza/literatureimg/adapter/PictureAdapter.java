/*
 * Pages through a list of pictures, one pager page each. instantiateItem inflates a page, starts
 * an asynchronous load of the picture URL, and returns the page view itself as the page key. A
 * PageImageListener shows the page's spinner while loading, hides it afterwards, and raises a
 * Crouton alert on failure. Tapping a page forwards to ImagePagerActivity.onImageClick.
 */
package com.dralaza.literatureimg.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dralaza.literatureimg.ImagePagerActivity;
import com.dralaza.literatureimg.R;
import com.dralaza.literatureimg.util.ImageOptions;
import com.dralaza.literatureimg.vo.Picture;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public final class PictureAdapter extends PagerAdapter {
	
	private LayoutInflater inflater;
	
	private Activity activity;
	private List<Picture> pictures;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	public PictureAdapter(Activity activity, List<Picture> pictures) {
		this.activity = activity;
		this.pictures = pictures;
		inflater = activity.getLayoutInflater();
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return pictures.size();
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int, java.lang.Object)
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the inflated view itself as the key object.
		return view.equals(object);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Passing false keeps the inflater from attaching the view, since it is added to the pager
		// explicitly below.
		View view = inflater.inflate(R.layout.item_pager_image,
				container, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.image);
		ProgressBar spinner = (ProgressBar) view.findViewById(R.id.loading);
		Picture pic = pictures.get(position);
		imageLoader.displayImage(pic.getUrl(),
				imageView, ImageOptions.getImageOptions(), new PageImageListener(spinner, pic));
		((ViewPager) container).addView(view, 0);
		// The cast below requires the hosting activity to be an ImagePagerActivity.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((ImagePagerActivity)activity).onImageClick();
			}
		});
		return view;
	}
	
	/**
	 * Holds one page's spinner and toggles its visibility around that page's image load.
	 */
	final class PageImageListener extends SimpleImageLoadingListener{
		private ProgressBar progressBar;
		private Picture picture;

		public PageImageListener(ProgressBar progressBar, Picture pic) {
			this.progressBar = progressBar;
			picture = pic;
		}

		/* (non-Javadoc)
		 * @see SimpleImageLoadingListener#onLoadingStarted(String, View)
		 */
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			progressBar.setVisibility(View.VISIBLE);
		}

		/* (non-Javadoc)
		 * @see SimpleImageLoadingListener#onLoadingFailed(String, View, FailReason)
		 */
		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			String message = null;
			// The five listed failure types each get their own message; any other type leaves
			// message null when it reaches Crouton.
			switch (failReason.getType()) {
				case IO_ERROR:
					message = "抱歉，IO错误";
					break;
				case DECODING_ERROR:
					message = "抱歉，该图片无法解析";
					break;
				case NETWORK_DENIED:
					message = "无法下载该图片";
					break;
				case OUT_OF_MEMORY:
					message = "内存不足";
					break;
				case UNKNOWN:
					message = "加载失败";
					break;
			}
			Crouton.makeText(activity, message, Style.ALERT).show();
			// The spinner is hidden on failure as well as on success, so it never stays visible
			// after a load ends.
			progressBar.setVisibility(View.GONE);
		}

		/* (non-Javadoc)
		 * @see SimpleImageLoadingListener#onLoadingComplete(String, View, Bitmap)
		 */
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			progressBar.setVisibility(View.GONE);
		}
	};
}
