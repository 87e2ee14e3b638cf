/*
 * Opens the Umeng social user-center screen for the given service descriptor.
 */
package com.dralaza.literatureimg.platform;

import android.content.Context;

import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 社交分享
 */
public final class SocialShare {

    public static void openUserCenter(Context context, final String appId) {
        // The service is looked up on every call from appId with the SOCIAL request type; nothing
        // is cached here.
        UMSocialService mController = UMServiceFactory.getUMSocialService(appId, RequestType.SOCIAL);
        mController.openUserCenter(context);
    }

}
