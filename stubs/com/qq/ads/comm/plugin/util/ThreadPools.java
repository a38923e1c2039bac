// Stand-in for the GDT SDK's shared thread pools.
package com.qq.ads.comm.plugin.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadPools {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    public static final ScheduledExecutorService SCHEDULED_EXECUTOR = Executors.newScheduledThreadPool(1);

    public static final ExecutorService executor = EXECUTOR;
    public static final ExecutorService workerPool = EXECUTOR;
    public static final ExecutorService backgroundExecutor = BACKGROUND;
    public static final ExecutorService BACKGROUND_EXECUTOR = BACKGROUND;
    public static final ScheduledExecutorService scheduler = SCHEDULED_EXECUTOR;
    public static final ScheduledExecutorService scheduledExecutor = SCHEDULED_EXECUTOR;
    public static final ScheduledExecutorService scheduledPool = SCHEDULED_EXECUTOR;
}
