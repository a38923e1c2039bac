/*
 * Static helpers that post tasks to one background handler thread, which is started when the class
 * is first loaded. Tasks run in order on that thread, and a caller already on it runs the task
 * inline.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.common.decrypt_string;

/**
 * Runs tasks on a shared background {@link HandlerThread}.
 */
public class ThreadUtils2 {

    private static HandlerThread sThread = new BackgroundHandlerThread(decrypt_string.decrypt(new int[] { 191, 219, 208, 200, 209,
            211, 208, 222, 219, 224, 200, 208, 205, 212, 218, 205, 224, 203, 215, 205, 218, 222, 219 }));
    private static Handler sHandler;

    static {
        sThread.start();
        sHandler = new Handler(sThread.getLooper());
    }

    public static void postMessage(int what, final Runnable runnable) {
        // A pending message with the same what is dropped first, so the latest runnable replaces
        // it.
        sHandler.removeMessages(what);
        Message msg = Message.obtain(sHandler, runnable);
        msg.what = what;
        msg.sendToTarget();
    }

    public static void post(Runnable runnable) {
        postWithPriority(runnable, 0, Thread.NORM_PRIORITY);
    }

    public static void postWithPriority(Runnable runnable, int priority) {
        postWithPriority(runnable, 0, priority);
    }

    public static void postWithPriority(Runnable runnable, long delayMillis, int priority) {
        // Sets the Java priority of the shared thread, and it stays in force for every later task,
        // not just this one.
        sThread.setPriority(priority);
        if (sThread.getThreadId() == Process.myTid()) {
            // An inline run ignores delayMillis and can't be cancelled.
            runnable.run();
        } else {
            sHandler.postDelayed(runnable, delayMillis);
        }
    }

    public static void cancel(Runnable runnable) {
        sHandler.removeCallbacks(runnable);
    }

    public interface Callback2 {
        public void onResult(Object result);
    }
}
