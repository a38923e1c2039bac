// Stand-in for the Pangle downloader's repeating task scheduler of the segment downloader.
package com.ss.android.socialbase.downloader.segment;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /** Runs the task after delayMs, then again after each delay it returns, until it returns below 0. */
    public void schedule(final Task task, long delayMs) {
        if (executor.isShutdown()) {
            return;
        }
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                long next = task.run();
                if (next >= 0) {
                    schedule(task, next);
                }
            }
        }, Math.max(0, delayMs), TimeUnit.MILLISECONDS);
    }

    public void shutdown() {
        executor.shutdownNow();
    }

    public interface Task {
        long run();
    }
}
