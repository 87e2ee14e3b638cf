/*
 * Holds one ad object built from the given context with a fixed "300x250" size string and
 * registers a g callback on it; showAd then picks between two calls on that object depending on
 * what ad.b() returns.
 */
package com.dralaza.literatureimg.ad;

import android.content.Context;

import cn.domob.android.ads.f;
import cn.domob.android.ads.g;

/**
 * 
 * 广告控制类
 */
public final class AdManager {

	Context context;
	f ad ;
	
	/**
	 * 创建广告并预先加载，广告关闭后重新加载
	 */
	public AdManager(Context context) {
		this.context = context;
		ad =  new f(context,
				"YOUR_PUBLISHER_ID",
				"YOUR_PLACEMENT_ID", "300x250");
		ad.a();
		ad.a(new g() {
			@Override
			public void a() {
				ad.a();
			}
		});
	}
	
	/**
	 * 广告已就绪时显示，否则重新加载
	 */
	public void showAd(){
		if (ad.b()) {
			ad.a(context);
		}else {
			ad.a();
		}
	}
	
}
