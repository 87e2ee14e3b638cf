/*
 * Hands out one Gson instance, created on the first getInstance call and reused after that.
 */
package com.dralaza.literatureimg.util;

import com.google.gson.Gson;

/**
 * 懒加载的共享单例
 */
public final class GsonHolder {

    private static Gson instance;

    public static Gson getInstance() {
        if (instance == null) {
            instance = new Gson();
        }
        return instance;
    }
}
