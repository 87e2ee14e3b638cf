/*
 * Shows the pictures from the "pictures" extra as swipeable full-screen pages, opening at the
 * "position" extra; onImageClick finishes the activity and so returns to the grid.
 */
package com.dralaza.literatureimg;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dralaza.literatureimg.adapter.PictureAdapter;
import com.dralaza.literatureimg.vo.Picture;

import java.util.List;

/**
 * 全屏逐张查看图片
 */
public class ImagePagerActivity extends Activity {

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<Picture> pictures = (List<Picture>) getIntent().getSerializableExtra("pictures");
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new PictureAdapter(this, pictures));
		// Without a "position" extra the pager opens on the first page, index 0.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
		setContentView(pager);
	}

	/**
	 * 点击图片返回网格
	 */
	public void onImageClick() {
		finish();
	}
}
