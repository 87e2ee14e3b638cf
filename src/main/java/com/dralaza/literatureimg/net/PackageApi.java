/*
 * Builds signed request URLs for the picture-package API and hands them to HttpFetcher, so results
 * arrive later through the given callback.
 */
package com.dralaza.literatureimg.net;

import com.dralaza.literatureimg.util.Md5Hasher;
import com.dralaza.literatureimg.vo.RequestParams;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 图集接口
 */
public final class PackageApi {

	private static Gson gson = new Gson();

	/**
	 * 将请求参数及MD5校验码拼接
	 * @param req 请求报文
	 * @return 返回添加了key参数后的请求报文
	 */
	private static String appendKey(String req) {
		// The key is the 10-character code that Md5Hasher.hashShort derives from this exact JSON
		// text, so the request string must not change after hashing.
		return req + "&key=" + Md5Hasher.hashShort(req);
	}

	public static void listPackages(ResultCallback callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pageNumBegin", "1");
		params.put("pageTotal", "10");
		// Asks for the listPkgs action with the fixed paging values 1 and 10.
		RequestParams vo = new RequestParams("listPkgs", params);

		// The literatureServer system property can override the server base address.
		String url = System.getProperty("literatureServer", "http://203.0.113.10:8080") + "/literatureServer/app/api?req=" + appendKey(gson.toJson(vo));
		HttpFetcher.fetch(url, callback);
	}

	public static void listPackagePictures(int pkgId, ResultCallback callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The id is turned into a string because the parameter map holds only strings.
		params.put("id", "" + pkgId);
		RequestParams vo = new RequestParams("listPkgPics", params);

		String url = System.getProperty("literatureServer", "http://203.0.113.10:8080") + "/literatureServer/app/api?req=" + appendKey(gson.toJson(vo));
		HttpFetcher.fetch(url, callback);
	}

}
