package com.dralaza.literatureimg.application;

import android.app.Application;
import android.content.Context;

import com.b.a.a.a.b.c;
import com.b.a.b.a.g;
import com.b.a.b.d_2;
import com.b.a.b.e_2;

public class MyApplication extends Application {

    @Override  
    public void onCreate() {  
        super.onCreate();
        
        //图片加载器的全局配置
        Context context = getApplicationContext();
        // Built once at startup; every adapter below takes the loader from d_2.a() and relies on
        // this configuration being applied first.
        e_2 config = new e_2.a_2(context)
                .a()
                .b()
                .a(new c())
                .a(g.LIFO)
                .c()
                .d();
        
        // Must run before any adapter calls d_2.a() to load images.
        d_2.a().a(config);
    }  
}
