package com.dralaza.literatureimg.util;

import android.graphics.Bitmap;

import com.b.a.b.c_2;

public final class ImageOptions {

    /**图片加载配置**/
    private static c_2 imageOptions;

    public static c_2 getImageOptions() {
        if (imageOptions == null) {
            imageOptions = new c_2.a_2()
                .a()
                .b()
                .c()
                .d()
                .e()
                .d()
                .a(Bitmap.Config.RGB_565)
                .f();
        }
        return imageOptions;
    }
}
