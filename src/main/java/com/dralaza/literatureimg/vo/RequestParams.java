/*
 * Request body of an API method name and its string parameters, such as "listPkgs" with
 * pageNumBegin and pageTotal.
 */
package com.dralaza.literatureimg.vo;

import java.util.HashMap;

/**
 * 请求报文
 */
public class RequestParams {

	/**接口方法**/
	private String method;

	/**接口参数**/
	private HashMap<String, String> params;

	public RequestParams(String method, HashMap<String, String> params) {
		this.method = method;
		this.params = params;
	}

	public String getMethod() {
		return method;
	}

	public HashMap<String, String> getParams() {
		return params;
	}
}
