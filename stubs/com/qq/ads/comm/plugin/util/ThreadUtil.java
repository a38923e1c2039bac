// Stand-in for the GDT SDK's thread helper: main-thread posts and background runs.
package com.qq.ads.comm.plugin.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public class ThreadUtil {

    public static final ExecutorService backgroundExecutor = ThreadPools.BACKGROUND;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void runOnUiThreadDelayed(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    /**
     * Runs at once when already on the main thread, otherwise posts.
     */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }

    public static void runOnMain(Runnable task) {
        runOnMainThread(task);
    }

    public static void cancel(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    /** Drops every pending post and message carrying this token; a null token drops them all. */
    public static void removeCallbacks(Object token) {
        MAIN.removeCallbacksAndMessages(token);
    }

    public static void remove(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void execute(Runnable task) {
        ThreadPools.EXECUTOR.execute(task);
    }

    public static void runBackground(Runnable task) {
        ThreadPools.BACKGROUND.execute(task);
    }
}
