/*
 * A Thread whose start can go through a ThreadProxy when the PoolConfig flag checked by
 * isProxyEnable is on; once a proxy exists, interrupt and isInterrupted go to it. If starting
 * throws OutOfMemoryError, the thread reports to ThreadMonitor and schedules one retry of the
 * plain Thread.start after the configured delay, without the proxy.
 */
package com.bytedance.sdk.component.thread.executor;

import com.bytedance.sdk.component.thread.PoolConfig;
import com.bytedance.sdk.component.thread.ThreadMonitor;
import com.bytedance.sdk.component.thread.wrapper.ThreadProxy;
import com.common.decrypt_string;

import java.util.concurrent.TimeUnit;

/**
 * 可通过代理启动的线程，内存不足时延迟重试启动
 */
public class NamedThread extends Thread {

    public NamedThread() {
    }

    public NamedThread(Runnable runnable) {
        super(runnable);
    }

    public NamedThread(String threadName) {
        super(threadName);
    }

    public NamedThread(ThreadGroup group, Runnable runnable) {
        super(group, runnable);
    }

    public NamedThread(ThreadGroup group, String threadName) {
        super(group, threadName);
    }

    public NamedThread(Runnable runnable, String threadName) {
        super(runnable, threadName);
    }

    public NamedThread(ThreadGroup group, Runnable runnable, String threadName) {
        super(group, runnable, threadName);
    }

    public NamedThread(ThreadGroup group, Runnable runnable, String threadName, long stackSize) {
        super(group, runnable, threadName, stackSize);
    }

    /**
     * Created on the first proxied start and then kept; interrupt and isInterrupted use it from
     * then on, even if the flag later turns off.
     */
    private ThreadProxy proxy;

    @Override
    public void interrupt() {
        if (proxy != null) {
            proxy.interrupt();
        } else {
            super.interrupt();
        }
    }

    @Override
    public boolean isInterrupted() {
        return proxy != null ? proxy.isInterrupted() : super.isInterrupted();
    }

    public boolean isProxyEnable() {
        return PoolConfig.INSTANCE.isFeatureEnabled(1);
    }

    @Override
    public synchronized void start() {
        try {
            if (isProxyEnable()) {
                // A repeated start reuses the existing proxy rather than creating another.
                if (proxy == null)
                    proxy = new ThreadProxy(this);
                proxy.start();
            } else {
                super.start();
            }
        } catch (OutOfMemoryError error) {
            final ThreadMonitor monitor = ThreadMonitor.INSTANCE;
            String format = decrypt_string.decrypt(new int[] {25012,228,224,220,198,209,213,208});
            monitor.report(format);
            final PoolConfig config = PoolConfig.INSTANCE;
            // The retry runs on the config's scheduler. NamedThread.super.start calls Thread.start
            // directly, so the retry skips the proxy, and a second OutOfMemoryError is not caught
            // here.
            config.getScheduler().schedule(new Runnable() {
                @Override
                public void run() {
                    NamedThread.super.start();
                }
            }, config.getRetryDelayMillis(), TimeUnit.MILLISECONDS);
        }
    }
}
