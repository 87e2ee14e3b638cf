package com.dralaza.literatureimg.vo;

import com.a.a.a.a_2;

import java.io.Serializable;

/**
 * 图片bean
 *
 */
public class Picture implements Serializable {

	private static final long serialVersionUID = 4313115938693522036L;

	@a_2
	private Integer id;

	private PicturePackage picturePackage;

	@a_2
	private String url;

	/**
	 * 展示信息
	 */
	public String getShowInfo() {
		return "NO." + id;
	}

	@Override
	public String toString() {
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
