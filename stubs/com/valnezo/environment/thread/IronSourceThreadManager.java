// Stand-in for the mediation SDK's core thread manager (UI, background and pool threads).
package com.valnezo.environment.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IronSourceThreadManager {
    public static final IronSourceThreadManager INSTANCE = new IronSourceThreadManager();

    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    private static HandlerThread sharedManagersThread;
    private static HandlerThread initThread;
    private static HandlerThread backgroundThread;
    private static final ExecutorService threadPoolExecutor = Executors.newCachedThreadPool();
    private static boolean useSharedExecutorService;

    private static synchronized HandlerThread started(HandlerThread thread, String name) {
        if (thread == null) {
            thread = new HandlerThread(name);
            thread.start();
        }
        return thread;
    }

    public static synchronized HandlerThread getSharedManagersThread() {
        sharedManagersThread = started(sharedManagersThread, "managers");
        return sharedManagersThread;
    }

    public static synchronized Handler getInitHandler() {
        initThread = started(initThread, "init");
        return new Handler(initThread.getLooper());
    }

    public static ExecutorService getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    public static void setUseSharedExecutorService(boolean use) {
        useSharedExecutorService = use;
    }

    public static void postOnUiThreadTask(Runnable task) {
        uiHandler.post(task);
    }

    public static void postOnUiThreadTask(Runnable task, long delay) {
        uiHandler.postDelayed(task, delay);
    }

    public static void removeUiThreadTask(Runnable task) {
        uiHandler.removeCallbacks(task);
    }

    public static void postMediationBackgroundTask(Runnable task) {
        synchronized (IronSourceThreadManager.class) {
            backgroundThread = started(backgroundThread, "mediation");
        }
        new Handler(backgroundThread.getLooper()).post(task);
    }
}
