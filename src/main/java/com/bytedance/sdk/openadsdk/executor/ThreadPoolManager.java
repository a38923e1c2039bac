/*
 * Provides one shared manager whose execute method runs tasks on lazily built thread pools.
 * getInstance builds the manager with double-checked locking, and each pool is created on first
 * request inside a synchronized method, then reused. Because execute passes true to
 * selectExecutor, tasks run on the single-thread pool while cachedExecutor is null.
 */
package com.bytedance.sdk.openadsdk.executor;

import com.common.decrypt_string;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *  单例模式对外提供一个公共线程池
 */
public final class ThreadPoolManager {

    private volatile ThreadPoolExecutor multiExecutor;

    private volatile ThreadPoolExecutor singleExecutor;

    private volatile ExecutorService cachedExecutor;

    private static volatile ThreadPoolManager instance = null;

    private ThreadPoolManager() {
    }

    private synchronized ExecutorService multiThreadExecutor() {
        if (multiExecutor == null) {
            multiExecutor = new ThreadPoolExecutor(
                    2, 5, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new PriorityThreadFactory()
            );
        }
        return multiExecutor;
    }

    private synchronized ExecutorService singleThreadExecutor() {
        if (singleExecutor == null) {
            // One thread and an unbounded queue, so tasks never overlap and run in submission
            // order.
            singleExecutor = new ThreadPoolExecutor(
                    1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new PriorityThreadFactory(decrypt_string.decrypt(new int[]{64969, 160, 167, 160, 189}))
            );
        }
        return singleExecutor;
    }

    /**
     * 获取 instance 对象
     *
     * @return ThreadPoolManager
     */
    public static ThreadPoolManager getInstance() {

        // The unlocked check skips locking once the manager exists; the locked recheck stops two
        // threads that both saw null from building two managers.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }

        return instance;
    }

    private ExecutorService selectExecutor(boolean isIOTask) {
        if (this.cachedExecutor == null) {
            return isIOTask ? singleThreadExecutor() : multiThreadExecutor();
        }
        return this.cachedExecutor;
    }

    public void execute(Runnable command) {
        if (command == null) {
            return;
        }
        // A Throwable from handing the task over is printed and swallowed, so the caller never
        // learns the task was not queued.
        try {
            selectExecutor(true).execute(command);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static class PriorityThreadFactory implements ThreadFactory {
        private final String namePrefix;
        private final AtomicInteger threadNumber;
        private final ThreadGroup group;

        public PriorityThreadFactory() {
            this.threadNumber = new AtomicInteger(1);
            String name = decrypt_string.decrypt(new int[]{10060, 47, 63, 38, 19, 45, 60, 37});
            this.group = new ThreadGroup(name);
            this.namePrefix = name;
        }

        public PriorityThreadFactory(String str) {
            this.threadNumber = new AtomicInteger(1);
            this.group = new ThreadGroup(decrypt_string.decrypt(new int[]{28996, 39, 55, 46, 27, 37, 52, 45}));
            this.namePrefix = decrypt_string.decrypt(new int[]{19970, 97, 113, 104, 93, 99, 114, 107, 93}) + str;
        }

        @Override
        public Thread newThread(Runnable r) {
            // The atomic counter starts at 1 and gives each thread a distinct number; stack size 0
            // leaves the size to the VM.
            Thread t = new Thread(this.group, r, this.namePrefix + decrypt_string.decrypt(new int[]{25152, 31}) + this.threadNumber.getAndIncrement(), 0);
            // Threads inherit daemon status from the thread that creates them, so this forces
            // every pool thread to be non-daemon.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            // 10 is Thread.MAX_PRIORITY; setPriority caps it at the group's maximum.
            if (t.getPriority() != 10) {
                t.setPriority(10);
            }
            return t;
        }
    }
}
