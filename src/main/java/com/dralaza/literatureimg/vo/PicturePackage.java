/*
 * Serializable bean for a picture package, holding its id, name, thumbnail, open date and list of
 * pictures; getShowInfo gives the package name for display.
 */
package com.dralaza.literatureimg.vo;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * 图片包
 *
 */
public class PicturePackage implements Serializable {

	private static final long serialVersionUID = 1444247610865455245L;

	public static final String TAG = "PicturePackage";

	@Expose
	private Integer id;

	/**图包名称**/
	@Expose
	private String pkgName;

	/**首图**/
	@Expose
	private String pkgThumb;

	/**开放时间**/
	@Expose
	private String openDate;
    
	/**图列表**/
	@Expose
	private List<Picture> pictures;

	/**展示信息**/
	public String getShowInfo() {
		return pkgName;
	}

	@Override
	public String toString() {
		// Includes the pictures list, and Picture.toString prints only the package id, so the
		// output does not loop back here.
		return "PicturePackage [id=" + id + ", pkgName=" + pkgName
				+ ", pictures=" + pictures + "]";
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOpenDate() {
		// Never returns null: an unset open date becomes an empty string, so callers can display
		// it directly.
		return openDate==null?"":openDate;
	}

	public void setOpenDate(String openDate) {
		this.openDate = openDate;
	}

	public String getPkgThumb() {
		return pkgThumb;
	}

	public void setPkgThumb(String pkgThumb) {
		this.pkgThumb = pkgThumb;
	}

	public List<Picture> getPictures() {
		return pictures;
	}

	public void setPictures(List<Picture> pictures) {
		this.pictures = pictures;
	}

	public String getPkgName() {
		return pkgName;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}
}
