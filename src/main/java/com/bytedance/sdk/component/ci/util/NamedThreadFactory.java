/*
 * Creates non-daemon NamedThread workers in one ThreadGroup per factory. The group name is a fixed
 * prefix plus the given string, and threads are numbered from 1.
 */
package com.bytedance.sdk.component.ci.util;

import com.bytedance.sdk.component.thread.executor.NamedThread;
import com.common.decrypt_string;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final ThreadGroup group;
    /**
     * Atomic so that concurrent newThread calls never hand out the same number.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    public NamedThreadFactory(String str) {
        this.group = new ThreadGroup(decrypt_string.decrypt(new int[]{61261, 57, 57, 18, 36, 32, 42, 18}) + str);
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        // getAndIncrement returns the value before the increment, so the first thread gets suffix
        // 1, the next 2, and so on.
        NamedThread namedThread = new NamedThread(this.group, runnable, decrypt_string.decrypt(new int[]{63434, 190, 190, 149, 163, 167, 173, 149}) + this.threadNumber.getAndIncrement());
        // A new thread inherits daemon status from the thread that creates it, so this forces it
        // off regardless of which thread triggered creation.
        if (namedThread.isDaemon()) {
            namedThread.setDaemon(false);
        }
        return namedThread;
    }
}
