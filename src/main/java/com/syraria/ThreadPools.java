/*
 * Holds two lazily created executors that share one naming thread factory: a scheduled pool for
 * delayed work and a single-thread executor for sequential work. Each is created under
 * double-checked locking on the class, and the volatile fields let other threads see the finished
 * instance. Submission errors are swallowed rather than thrown to the caller.
 */
package com.syraria;

import com.common.decrypt_string;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    public static volatile ScheduledThreadPoolExecutor scheduledExecutor;
    public static volatile ExecutorService singleExecutor;

    /**
     * One counter serves both executors, so thread-name suffixes are unique across both pools
     * rather than restarting per pool.
     */
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            String threadName = decrypt_string.decrypt(new int[]{5105, 176, 139, 137, 220}) +
                    counter.incrementAndGet();
            return new Thread(runnable, threadName);
        }
    };

    public static ScheduledThreadPoolExecutor getScheduledExecutor() {
        if (scheduledExecutor == null) {
            synchronized (ThreadPools.class) {
                if (scheduledExecutor == null) {
                    int corePoolSize = Runtime.getRuntime().availableProcessors();

                    // Clamps the CPU count to the range 2..4: one core gives 2, eight cores give
                    // 4.
                    corePoolSize = Math.max(2, Math.min(corePoolSize, 4));
                    scheduledExecutor = new ScheduledThreadPoolExecutor(corePoolSize, threadFactory);
                    scheduledExecutor.setKeepAliveTime(3, TimeUnit.SECONDS);
                    // With core timeout on, idle threads exit after 3 seconds, so the pool holds
                    // no threads while nothing is scheduled.
                    scheduledExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return scheduledExecutor;
    }

    // 自动init
    public static Future<?> submitTask(Runnable task) {
        try {
            if (singleExecutor == null) {
                synchronized (ThreadPools.class) {
                    if (singleExecutor == null) {
                        singleExecutor = Executors.newSingleThreadExecutor(threadFactory);
                    }
                }
            }
            // Returns null if submission throws, for example after the executor is shut down;
            // exceptions inside the task itself are caught by SafeTask.
            return singleExecutor.submit(new SafeTask(task));
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static void scheduleTask(Runnable task, long delay, TimeUnit unit) {
        try {
            // Unlike submitTask, this does not wrap the task in SafeTask; an exception from the
            // task is captured by the returned ScheduledFuture, which is discarded.
            getScheduledExecutor().schedule(task, delay, unit);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    public static class SafeTask implements Runnable {
        public final Runnable delegate;

        public SafeTask(Runnable runnable) {
            this.delegate = runnable;
        }

        @Override
        public final void run() {
            try {
                if (delegate != null) {
                    delegate.run();
                }
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }
}
