// Stand-in for the EFS APM SDK's background threads.
package com.efs.sdk.base.core.util.concurrent;

import android.os.HandlerThread;

public class BackgroundExecutor {
    public static final HandlerThread handlerThread = start("efs-send");
    public static final HandlerThread worker = start("efs-worker");

    private static HandlerThread start(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
