/*
 * Runs posted tasks on one shared background thread. The lazily created singleton starts a looper
 * thread and binds a Handler to its looper. post then queues each Runnable onto that handler, so
 * tasks run one at a time in the order they were posted.
 */
package com.valnezo;

import android.os.Handler;
import android.os.HandlerThread;

import com.valnezo.mediationsdk.logger.UncaughtExceptionLogger;

public class BackgroundExecutor extends Thread {
    private static volatile BackgroundExecutor instance;
    /**
     * Built along with the instance, so the singleton owns one looper thread, named after this
     * class.
     */
    private HandlerLooperThread looperThread = new HandlerLooperThread(getClass().getSimpleName());

    private BackgroundExecutor() {
        this.looperThread.start();
        // Must come after start(): getLooper returns null for a thread that has not started, and
        // for a started one it waits until the looper exists.
        this.looperThread.initHandler();
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    public void post(Runnable r) {
        synchronized (this) {
            if (this.looperThread != null) {
                Handler handler = this.looperThread.getHandler();
                // If no handler was ever set, the task is dropped without any error.
                if (handler != null) {
                    handler.post(r);
                    return;
                }
                return;
            }
            return;
        }
    }

    public class HandlerLooperThread extends HandlerThread {
        private Handler handler;
        public final BackgroundExecutor owner;

        public HandlerLooperThread(String name) {
            super(name);
            this.owner = BackgroundExecutor.this;
            setUncaughtExceptionHandler(new UncaughtExceptionLogger());
        }

        public Handler getHandler() {
            return this.handler;
        }

        public void initHandler() {
            this.handler = new Handler(getLooper());
        }
    }
}
