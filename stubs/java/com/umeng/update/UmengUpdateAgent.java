package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Plain stand-in for the update service (no update service here): keeps the settings and listener,
 * reports 2 when only Wi-Fi is allowed and the active network is not Wi-Fi, else 1 (no newer version
 * known), unless a test has set another answer; with auto popup on, it shows its own dialog for an update.
 */
public final class UmengUpdateAgent {

	private static boolean onlyWifi = true;
	private static boolean autoPopup = true;
	private static UmengUpdateListener listener;
	private static int testStatus = -1;
	private static UpdateResponse testResponse;

	/** For tests only: the status and answer that later checks report. */
	public static void setTestResult(int status, UpdateResponse response) {
		testStatus = status;
		testResponse = response;
	}

	public static void setUpdateOnlyWifi(boolean value) {
		onlyWifi = value;
	}

	public static void setUpdateAutoPopup(boolean value) {
		autoPopup = value;
	}

	public static void setUpdateListener(UmengUpdateListener value) {
		listener = value;
	}

	public static void update(Context context) {
		// Without a test answer, this stub never goes online, whereas the real agent asks its
		// update server.
		int status = 1;
		if (testStatus >= 0) {
			status = testStatus;
		} else if (onlyWifi) {
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
				status = 2;
			}
		}
		if (listener != null) {
			listener.onUpdateReturned(status, testResponse);
		}
		if (status == 0 && autoPopup) {
			showUpdateDialog(context, testResponse);
		}
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context)
			.setTitle("发现新版本")
			.setMessage(response.updateLog)
			.setPositiveButton("确定", null)
			.show();
	}
}
