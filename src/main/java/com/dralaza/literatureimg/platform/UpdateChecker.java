/*
 * Starts a Umeng update check for an activity and shows the outcome on screen. checkUpdate first
 * shows an info Crouton and sets the agent to check on any network without its own popup. It then
 * installs a listener that maps status codes to messages. Only after that does it call update, so
 * the listener is in place before a result arrives.
 */
package com.dralaza.literatureimg.platform;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * 版本更新检测
 */
public final class UpdateChecker {

    public static void checkUpdate(final Activity activity) {
        Crouton.makeText(activity, "后台检查更新中...", Style.INFO).show();

        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

            // Fixed at true, so the up-to-date and timeout messages are always shown.
            private final boolean showResult = true;

            /**
             * @param updateStatus
             *            更新状态码 0需更新; 1已是最新版; 2非wifi网络; 3超时;
             * @param updateInfo
             *            升级信息
             */
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                // Status codes outside 0 to 3 match no case, so nothing is shown for them.
                switch (updateStatus) {
                    case 0: { // has update
                        // Auto popup is turned off above, so this call is what shows the update
                        // dialog.
                        UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                        Crouton.makeText(activity, "有新版本！", Style.INFO).show();
                        break;
                    }
                    case 1: { // has no update
                        if (showResult) {
                            Crouton.makeText(activity, "当前已经是最新版", Style.INFO).show();
                        }
                        break;
                    }
                    case 2: { // none wifi
                        // This branch uses a Toast, while the other cases use a Crouton.
                        Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 3: { // time out
                        if (showResult) {
                            Crouton.makeText(activity, "查询更新超时", Style.ALERT).show();
                        }
                        break;
                    }
                }
            }
        });

        UmengUpdateAgent.update(activity);
    }

}
