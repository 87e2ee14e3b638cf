/*
 * Shows a simple alert with a title, a message and one confirm button.
 */
package com.dralaza.literatureimg.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 对话框辅助办法
 */
public final class DialogHelper {

    public static void showAlert(Context context, String title, String msg) {
        // The button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton("确定", null)
            .show();
    }
}
