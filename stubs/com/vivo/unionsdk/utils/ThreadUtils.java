// Stand-in for the vivo union SDK's thread helper.
package com.vivo.unionsdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    public static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "union-worker-" + count.incrementAndGet());
        }
    };
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(sThreadFactory);
    private static Handler sUiHandler;

    private static synchronized Handler uiHandler() {
        if (sUiHandler == null) {
            sUiHandler = new Handler(Looper.getMainLooper());
        }
        return sUiHandler;
    }

    /** Always posted, so work already queued on the main thread runs first. */
    public static void runOnUiThread(Runnable task) {
        uiHandler().post(task);
    }

    public static void runOnUiThread(long delayMillis, Runnable task) {
        uiHandler().postDelayed(task, delayMillis);
    }

    public static void removeFromUiThread(Runnable task) {
        uiHandler().removeCallbacks(task);
    }

    public static void runOnWorkerThread(Runnable task) {
        WORKER.execute(task);
    }
}
