// Stand-in for the EFS APM SDK's worker pool.
package com.efs.sdk.base.core.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class WorkThreadUtil {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2);

    /** The task's future, or null when it could not be queued. */
    public static Future<?> submit(Runnable task) {
        try {
            return POOL.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
    }
}
