// Stand-in for the Pangle downloader's WorkerThread: a named background thread that runs posted tasks in order.
package com.ss.android.socialbase.downloader.looper;

import android.os.Handler;
import android.os.HandlerThread;

public class WorkerThread {
    private final HandlerThread thread;
    private volatile Handler handler;

    public WorkerThread(String name) {
        thread = new HandlerThread(name);
    }

    public void start() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void quit() {
        thread.quitSafely();
    }

    public boolean postDelayed(Runnable task, long delayMs) {
        Handler h = handler;
        return h != null && h.postDelayed(task, delayMs);
    }

    public boolean post(Runnable task) {
        Handler h = handler;
        return h != null && h.post(task);
    }
}
