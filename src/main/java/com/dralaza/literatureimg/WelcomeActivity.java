/*
 * Records screen-based sizes in static fields for later screens, then opens MainActivity and
 * finishes, so Back does not return here.
 */
package com.dralaza.literatureimg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * 启动页：测量屏幕后进入图包列表
 */
public class WelcomeActivity extends Activity {

	/**列表项高度**/
	public static int itemHeight;
	/**首图尺寸**/
	public static int imageWidth;
	public static int imageHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		imageWidth = dm.widthPixels;
		// For example, a 1080×1920 screen gives imageWidth 1080, imageHeight 960 and itemHeight
		// 480.
		imageHeight = dm.heightPixels / 2;
		itemHeight = dm.heightPixels / 4;
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
