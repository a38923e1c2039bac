// Stand-in for the Pangle SDK's express thread helper: runs named tasks and schedules timeouts.
package com.bytedance.sdk.component.adexpress.image;

import com.bytedance.sdk.component.thread.NamedTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    public static void execute(NamedTask task, int priority) {
        EXECUTOR.execute(task);
    }

    public static void executeInBackground(NamedTask task, int priority) {
        EXECUTOR.execute(task);
    }

    public static ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return SCHEDULER.schedule(task, delay, unit);
    }
}
