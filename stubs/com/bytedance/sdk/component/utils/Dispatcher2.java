// Stand-in for the Pangle SDK's weak message handler: hands each message to its listener.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class Dispatcher2 extends Handler {
    private WeakReference<Listener> listener;

    public Dispatcher2(Looper looper, Listener listener) {
        super(looper);
        setListener(listener);
    }

    public Dispatcher2(Listener listener) {
        this(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), listener);
    }

    public void setListener(Listener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        Listener l = listener == null ? null : listener.get();
        if (l != null && msg != null) {
            l.handleMessage(msg);
        }
    }

    public interface Listener {
        void handleMessage(Message msg);
    }
}
