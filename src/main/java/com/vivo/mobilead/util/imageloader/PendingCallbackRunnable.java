/*
 * Runs on the ImageLoader handler thread. It attaches a waiting caller's callback to the in-flight
 * LoadTask for its URL, or restarts the load through ImageLoader.load when no task is mapped.
 */
package com.vivo.mobilead.util.imageloader;

import com.vivo.mobilead.util.thread.SafeRunnable;

public class PendingCallbackRunnable extends SafeRunnable {

    public final LoadRunnable runnable;

    public PendingCallbackRunnable(LoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void safelyRun() {
        LoadTask loadTask = (LoadTask) ImageLoader.getLoaders().get(runnable.url);
        if (loadTask != null) {
            loadTask.addCallback(runnable.callback);
        } else {
            runnable.imageLoader.load(runnable.url, runnable.callback);
        }
    }
}
