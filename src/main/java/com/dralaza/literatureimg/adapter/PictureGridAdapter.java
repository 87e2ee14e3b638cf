/*
 * Feeds a grid of picture cells, each one an ImageView loaded from its picture URL. Recycled cells
 * reuse the PictureHolder stored in the view tag, which avoids repeating findViewById.
 * updatePictures swaps the whole list in and refreshes the grid.
 */
package com.dralaza.literatureimg.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dralaza.literatureimg.R;
import com.dralaza.literatureimg.WelcomeActivity;
import com.dralaza.literatureimg.util.ImageOptions;
import com.dralaza.literatureimg.vo.Picture;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 图片网格列表
 */
public final class PictureGridAdapter extends BaseAdapter {
	
	private Activity activity;
	private List<Picture> pictures;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Reassigned on every getView call; it only carries the holder for the cell currently being
	 * bound.
	 */
	PictureHolder holder;
	
	public PictureGridAdapter(Activity activity, List<Picture> pictures) {
		this.activity = activity;
		this.pictures = pictures;
	}
	
	public void updatePictures(List<Picture> pictures) {
		this.pictures = pictures;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if( view == null ){
			holder = new PictureHolder();

			view = activity.getLayoutInflater().inflate(R.layout.layout_img, null);
			holder.image = (ImageView)view.findViewById(R.id.image);
		}else{
			// Recycled views always carry a holder, because every view returned below has one set
			// as its tag.
			holder = (PictureHolder)view.getTag();
		}
		view.setTag(holder);
		
		// Applied on every bind, so new and recycled cells share the height computed in
		// WelcomeActivity.
		holder.image.getLayoutParams().height = WelcomeActivity.itemHeight;
		
		Picture pic = pictures.get(position);
		
		imageLoader.displayImage(pic.getUrl(),
				holder.image, ImageOptions.getImageOptions());
		
		return view;
	}

	final static class PictureHolder{
		ImageView image;
	}
}
