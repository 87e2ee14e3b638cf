package com.dralaza.literatureimg.application;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends Application {

    @Override  
    public void onCreate() {  
        super.onCreate();
        
        //图片加载器的全局配置
        Context context = getApplicationContext();
        // Built once at startup; every adapter below takes the loader from ImageLoader.getInstance()
        // and relies on this configuration being applied first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheSize(50 * 1024 * 1024)
                .build();
        
        // Must run before any adapter calls ImageLoader.getInstance() to load images.
        ImageLoader.getInstance().init(config);
    }  
}
