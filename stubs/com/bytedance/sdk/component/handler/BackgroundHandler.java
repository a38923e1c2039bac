// Stand-in for the Pangle event log's background handler: one handler thread and the flush delay.
package com.bytedance.sdk.component.handler;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("tt_event_log_bg");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static long getTimeout() {
        return 200;
    }
}
