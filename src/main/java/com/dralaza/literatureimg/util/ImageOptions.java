/*
 * Supplies one set of Universal Image Loader display options, built on the first call and then
 * shared by every caller.
 */
package com.dralaza.literatureimg.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class ImageOptions {

    /**图片加载配置**/
    private static DisplayImageOptions imageOptions;

    public static DisplayImageOptions getImageOptions() {
        if (imageOptions == null) {
            // Images are cached in memory and on disk and rotated per EXIF. The view is cleared
            // before loading, images are scaled exactly to the target size, and they are decoded
            // as RGB_565, which uses 2 bytes per pixel instead of 4.
            imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        }
        return imageOptions;
    }
}
