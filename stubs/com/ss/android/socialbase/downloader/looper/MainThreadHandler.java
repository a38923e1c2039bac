// Stand-in for the Pangle downloader's weak handler of the task manager: messages go to a callback
// held weakly.
package com.ss.android.socialbase.downloader.looper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MainThreadHandler extends Handler {
    private final WeakReference<TaskMessageCallback> callback;

    public interface TaskMessageCallback {
        void onMessage(Message message);
    }

    public MainThreadHandler(Looper looper, TaskMessageCallback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message message) {
        TaskMessageCallback target = callback.get();
        if (target != null && message != null) {
            target.onMessage(message);
        }
    }
}
