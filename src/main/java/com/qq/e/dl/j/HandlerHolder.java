/*
 * Hands out two process-wide Handlers: one bound to the main looper and one bound to a background
 * HandlerThread. Each sits in its own nested holder class, so it is created on the first call to
 * its getter, and the worker thread starts only then.
 */
package com.qq.e.dl.j;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.common.decrypt_string;

public class HandlerHolder {

    public static Handler getMainHandler() {
        return MainHandlerHolder.handler;
    }

    public static Handler getWorkerHandler() {
        return WorkerHandlerHolder.handler;
    }

    public static class MainHandlerHolder {
        public static final Handler handler = new Handler(Looper.getMainLooper());
    }

    public static class WorkerHandlerHolder {
        public static final Handler handler;

        static {
            HandlerThread thread = new HandlerThread(decrypt_string.decrypt(new int[]{26929, 117, 125, 101, 89, 67, 84, 80, 85}));
            // The thread is started before getLooper, which waits until its looper exists. The
            // thread is never quit here, so every worker task shares this one thread.
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }
}
