/*
 * Shows one package's pictures in a three-column grid. The package comes from the intent extra
 * keyed by PicturePackage.TAG, and its id is used to request the pictures. The answer goes through
 * MainActivity.parse. Tapping a cell opens ImagePagerActivity with the whole list and the tapped
 * index.
 */
package com.dralaza.literatureimg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dralaza.literatureimg.adapter.PictureGridAdapter;
import com.dralaza.literatureimg.net.MainThreadCallback;
import com.dralaza.literatureimg.net.PackageApi;
import com.dralaza.literatureimg.net.ResultCallback;
import com.dralaza.literatureimg.vo.Picture;
import com.dralaza.literatureimg.vo.PicturePackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 图包内的图片网格
 */
public class ShowPkgImgsActivity extends Activity {

	private PictureGridAdapter adapter;
	/**
	 * Starts empty so the adapter and the click handler have a list before the request answers;
	 * the answer replaces it rather than appending.
	 */
	private ArrayList<Picture> pictures = new ArrayList<Picture>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PicturePackage pkg = (PicturePackage) getIntent().getSerializableExtra(PicturePackage.TAG);
		setTitle(pkg.getShowInfo());

		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		adapter = new PictureGridAdapter(this, pictures);
		grid.setAdapter(adapter);
		//点击查看大图
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ShowPkgImgsActivity.this, ImagePagerActivity.class);
				// The field is read at click time, so the intent carries the list last received,
				// the same one the adapter shows, and grid positions match pager indices.
				intent.putExtra("pictures", pictures);
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
		setContentView(grid);

		PackageApi.listPackagePictures(pkg.getId(), new MainThreadCallback(new ResultCallback() {
			@Override
			public void onResult(ResultEvent event) {
				Picture[] pics = MainActivity.parse(ShowPkgImgsActivity.this, event, Picture[].class);
				if (pics != null) {
					// The field and the adapter get the same new list, which keeps the click
					// handler and the grid in step.
					pictures = new ArrayList<Picture>(Arrays.asList(pics));
					adapter.updatePictures(pictures);
				}
			}
		}));
	}
}
