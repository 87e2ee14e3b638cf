package com.dralaza.literatureimg.util;

import com.a.a.e;

/**
 * 懒加载的共享单例
 */
public final class GsonHolder {

    private static e instance;

    public static e getInstance() {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }
}
