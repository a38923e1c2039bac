// Stand-in for the Pangle downloader's weak handler: messages go to a callback held weakly, so a
// pending message does not keep its owner alive.
package com.ss.android.downloadlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MainHandler extends Handler {
    private final WeakReference<MessageCallback> callback;

    public interface MessageCallback {
        void handleMessage(Message message);
    }

    public MainHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message message) {
        MessageCallback target = callback.get();
        if (target != null && message != null) {
            target.handleMessage(message);
        }
    }
}
