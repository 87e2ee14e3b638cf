package com.umeng.socialize.controller;

import android.app.AlertDialog;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

/**
 * Plain stand-in for the social service (no sign-in service here): nobody is signed in, so a profile
 * request answers status 40000 and no info, unless a test has handed it a profile.
 */
public final class UMSocialService {

	private static Map<String, Object> profile;

	/** For tests only: the profile that later requests answer with status 200. */
	public static void setProfile(Map<String, Object> info) {
		profile = info;
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMDataListener listener) {
		listener.onStart();
		listener.onComplete(profile == null ? 40000 : 200, profile);
	}

	public void openUserCenter(Context context) {
		new AlertDialog.Builder(context)
			.setTitle("用户中心")
			.setMessage("未登录：此处没有登录服务")
			.setPositiveButton("确定", null)
			.show();
	}
}
