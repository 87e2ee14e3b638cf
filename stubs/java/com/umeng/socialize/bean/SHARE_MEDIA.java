package com.umeng.socialize.bean;

/** Stand-in for the social service's platforms (no sign-in service here). */
public enum SHARE_MEDIA {
	QZONE
}
