/*
 * Holds a success flag and a data string for a response; getExceptionResponseResult builds a
 * failed result whose data is the given message.
 */
package com.dralaza.literatureimg.vo;

/**
 *
 *返回结果
 */
public class ResponseResult {

	public static ResponseResult getExceptionResponseResult(String msg) {
		return new ResponseResult(false, msg);
	}

	/**成功或失败**/
	private boolean isSuc;

	/**返回数据**/
	private String data;

	/**
	 * Leaves isSuc false and data null, which lets libraries such as Gson create an instance
	 * before filling in its fields.
	 */
	public ResponseResult() {
		super();
	}

	public ResponseResult(boolean isSuc, String data) {
		super();
		this.isSuc = isSuc;
		this.data = data;
	}

	@Override
	public String toString() {
		return "ResponseResult [isSuc=" + isSuc + ", data=" + data + "]";
	}

	public boolean isSuc() {
		return isSuc;
	}

	public void setSuc(boolean isSuc) {
		this.isSuc = isSuc;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
