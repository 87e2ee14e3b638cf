/*
 * Serializable bean for one picture, with an id, an image url and a back reference to its package.
 */
package com.dralaza.literatureimg.vo;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 图片bean
 *
 */
public class Picture implements Serializable {

	private static final long serialVersionUID = 4313115938693522036L;

	@Expose
	private Integer id;

	private PicturePackage picturePackage;

	@Expose
	private String url;

	/**
	 * 展示信息
	 */
	public String getShowInfo() {
		// Gives, for example, "NO.7" for id 7, or "NO.null" when the id is unset.
		return "NO." + id;
	}

	@Override
	public String toString() {
		// Prints only the package id, because PicturePackage.toString prints its pictures, and
		// printing the whole package here would recurse.
		return "Picture [id=" + id + ", picturePackage=" + (picturePackage == null ? null : picturePackage.getId())
				+ ", url=" + url + "]";
	}

	public Integer getId() {
		return id;
	}

	public PicturePackage getPicturePackage() {
		return picturePackage;
	}

	public void setPicturePackage(PicturePackage picturePackage) {
		this.picturePackage = picturePackage;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
