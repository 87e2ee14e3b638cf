/*
 * Relays results from any thread to the thread that built this object. Each event is packed into a
 * Handler message and rebuilt in handleMessage, then passed to the wrapped callback.
 */
package com.dralaza.literatureimg.net;

import android.os.Handler;
import android.os.Message;

/**
 * 将异步结果回调到主线程
 *
 */
public final class MainThreadCallback implements Handler.Callback, ResultCallback {

    private Handler handler;
    private ResultCallback callback;

    public MainThreadCallback(ResultCallback callback) {
        // Handler(Callback) binds to the Looper of the thread that builds it, so construct this on
        // the main thread.
        handler = new Handler(this);
        this.callback = callback;
    }

    /*在主线程解析消息*/
    @Override
    public boolean handleMessage(Message msg) {
        ResultEvent event = new ResultEvent(msg.what, msg.obj == null ? null : (String)msg.obj);
        callback.onResult(event);
        return true;
    }

    /*把消息发送到主线程*/
    @Override
    public void onResult(ResultEvent event) {
        Message msg = handler.obtainMessage();
        msg.what = event.getState();
        msg.obj = event.getMessage();
        handler.sendMessage(msg);
    }

}
