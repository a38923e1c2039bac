// Stand-in for the GDT SDK's crash worker thread (a handler off the main thread).
package com.qq.e.comm.plugin.crash;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerExecutor {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("crash");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
