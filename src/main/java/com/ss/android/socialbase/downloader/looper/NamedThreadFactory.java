/*
 * Creates pool threads named from a fixed prefix, a decoded separator and a per-factory counter
 * that starts at 1. Threads from a non-daemon factory are reset to non-daemon status and normal
 * priority.
 */
package com.ss.android.socialbase.downloader.looper;

import com.bytedance.sdk.component.thread.executor.NamedThread;
import com.common.decrypt_string;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by every thread this factory makes, so names stay unique even when several threads
     * are created at once.
     */
    private final AtomicInteger threadCount = new AtomicInteger();
    private final String namePrefix;
    private final boolean daemon;

    public NamedThreadFactory(String namePrefix) {
        this(namePrefix, false);
    }

    public NamedThreadFactory(String namePrefix, boolean daemon) {
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }


    @Override
    public Thread newThread(Runnable r) {
        int count = threadCount.incrementAndGet();
        String threadName = namePrefix + decrypt_string.decrypt(new int[]{53985,204}) + count;

        Thread t = new NamedThread(r, threadName);
        // With daemon set to true nothing is adjusted: the thread keeps whatever daemon flag and
        // priority NamedThread gave it, and this method never sets the flag to true itself.
        if (daemon == false) {
            if (t.isDaemon()) {
                t.setDaemon(false);
            }

            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return t;
    }
}
