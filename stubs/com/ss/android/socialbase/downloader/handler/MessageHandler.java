// Stand-in for the Pangle downloader's weak handler of the download store: messages go to a
// callback held weakly.
package com.ss.android.socialbase.downloader.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MessageHandler extends Handler {
    private final WeakReference<Callback> callback;

    public interface Callback {
        void handleMsg(Message message);
    }

    public MessageHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message message) {
        Callback target = callback.get();
        if (target != null && message != null) {
            target.handleMsg(message);
        }
    }
}
