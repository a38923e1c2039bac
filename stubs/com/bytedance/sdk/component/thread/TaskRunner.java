// Stand-in for the Pangle SDK's shared task runner.
package com.bytedance.sdk.component.thread;

import com.bytedance.sdk.component.thread.executor.ExecutorPool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskRunner {
    private static volatile ExecutorService executor;
    private static volatile ExecutorService single;

    private static ThreadFactory factory(final String prefix) {
        final AtomicInteger count = new AtomicInteger();
        return r -> new Thread(r, prefix + "-" + count.incrementAndGet());
    }

    public static ExecutorService getInstance() {
        if (executor == null) {
            synchronized (TaskRunner.class) {
                if (executor == null) {
                    executor = new ExecutorPool(4, 4, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory("tt_pool"));
                }
            }
        }
        return executor;
    }

    public static ExecutorService getExecutor() {
        return getInstance();
    }

    public static ExecutorService getExecutorService() {
        return getInstance();
    }

    public static void execute(NamedTask task) {
        getInstance().execute(task);
    }

    public static void execute(NamedTask task, int priority) {
        task.setPriority(priority);
        getInstance().execute(task);
    }

    public static Future<?> submit(NamedTask task) {
        return getInstance().submit(task);
    }

    public static Future<?> submit(NamedTask task, int priority) {
        task.setPriority(priority);
        return getInstance().submit(task);
    }

    public static void runOnSingleThread(Runnable task) {
        if (single == null) {
            synchronized (TaskRunner.class) {
                if (single == null) {
                    single = new ExecutorPool(1, 1, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory("tt_single"));
                }
            }
        }
        single.execute(task);
    }

    // The SDK's callers (TaskExecutor) hand in save, refresh and report tasks that are meant to run.
    public static void registerTask(NamedTask task) {
        execute(task);
    }

    public static void unregisterTask(NamedTask task) {
        execute(task);
    }
}
