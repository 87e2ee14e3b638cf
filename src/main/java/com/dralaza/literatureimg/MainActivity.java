/*
 * Shows the picture-package list in a ListView whose adapter starts empty. It is filled from the
 * server on create, on each shake and on each refresh call, and the options menu adds an update
 * check. parse is shared with ShowPkgImgsActivity: it turns a callback event into typed data or
 * shows an alert. The shake listener made in onCreate is stopped in onDestroy.
 */
package com.dralaza.literatureimg;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.dralaza.literatureimg.adapter.PackageListAdapter;
import com.dralaza.literatureimg.net.MainThreadCallback;
import com.dralaza.literatureimg.net.PackageApi;
import com.dralaza.literatureimg.net.ResultCallback;
import com.dralaza.literatureimg.platform.UpdateChecker;
import com.dralaza.literatureimg.util.DialogHelper;
import com.dralaza.literatureimg.util.GsonHolder;
import com.dralaza.literatureimg.util.ShakeListener;
import com.dralaza.literatureimg.vo.PicturePackage;
import com.dralaza.literatureimg.vo.ResponseResult;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 图包列表页
 */
public class MainActivity extends Activity {

	private static final int MENU_UPDATE = 1;

	private PackageListAdapter adapter;
	private ShakeListener shakeListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		adapter = new PackageListAdapter(this, new ArrayList<PicturePackage>());
		listView.setAdapter(adapter);
		setContentView(listView);

		//摇一摇刷新
		shakeListener = new ShakeListener(this);
		shakeListener.setListener(new ShakeListener.ShakeCallback() {
			@Override
			public void onShake() {
				refresh();
			}
		});
		refresh();
	}

	/**
	 * 重新请求图包列表
	 */
	public void refresh() {
		PackageApi.listPackages(new MainThreadCallback(new ResultCallback() {
			@Override
			public void onResult(ResultEvent event) {
				PicturePackage[] pkgs = parse(MainActivity.this, event, PicturePackage[].class);
				// The adapter only changes when parse returns data, so a failed request leaves the
				// current list on screen.
				if (pkgs != null) {
					adapter.updatePackages(Arrays.asList(pkgs));
				}
			}
		}));
	}

	/**
	 * 解析接口结果，出错时弹框提示
	 * @return 结果中的数据，请求未完成或出错时为null
	 */
	static <T> T parse(Activity activity, ResultCallback.ResultEvent event, Class<T> type) {
		String msg = event.getMessage();
		// State 1 carries the server's JSON: a ResponseResult whose data is itself JSON on success
		// and an error text otherwise, so a success is parsed twice, first to ResponseResult and
		// then to type.
		if (event.getState() == 1) {
			ResponseResult result = GsonHolder.getInstance().fromJson(msg, ResponseResult.class);
			if (result.isSuc()) {
				return GsonHolder.getInstance().fromJson(result.getData(), type);
			}
			// On failure the data string becomes the alert text; for an unknown package id 99 the
			// alert reads "图包不存在：99".
			msg = result.getData();
		}
		// State 0 returns null without any dialog. Every other state shows msg, whether it is a
		// failed state-1 result or the event's own message.
		if (event.getState() != 0) {
			DialogHelper.showAlert(activity, "提示", msg);
		}
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_UPDATE, 0, "检查更新");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_UPDATE) {
			UpdateChecker.checkUpdate(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		shakeListener.stop();
		super.onDestroy();
	}
}
