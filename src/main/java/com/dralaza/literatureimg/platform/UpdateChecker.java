package com.dralaza.literatureimg.platform;

import a.a.a.a.a.b_2;
import a.a.a.a.a.f;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 版本更新检测
 */
public final class UpdateChecker {

    public static void checkUpdate(final Activity activity) {
        b_2.a(activity, "后台检查更新中...", f.c).a();

        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

            private final boolean showResult = true;

            /**
             * @param updateStatus
             *            更新状态码 0需更新; 1已是最新版; 2非wifi网络; 3超时;
             * @param updateInfo
             *            升级信息
             */
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                String uptStaMsg = "updateStatus:" + updateStatus;
                switch (updateStatus) {
                    case 0: { // has update
                        UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                        b_2.a(activity, "有新版本！", f.c).a();
                        break;
                    }
                    case 1: { // has no update
                        if (showResult) {
                            b_2.a(activity, "当前已经是最新版", f.c).a();
                        }
                        break;
                    }
                    case 2: { // none wifi
                        Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 3: { // time out
                        if (showResult) {
                            b_2.a(activity, "查询更新超时", f.a_4).a();
                        }
                        break;
                    }
                }
            }
        });

        UmengUpdateAgent.update(activity);
    }

}
