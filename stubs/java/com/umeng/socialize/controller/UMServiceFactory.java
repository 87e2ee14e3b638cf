package com.umeng.socialize.controller;

/** Stand-in for the social service's factory (no sign-in service here). */
public final class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return new UMSocialService();
	}
}
