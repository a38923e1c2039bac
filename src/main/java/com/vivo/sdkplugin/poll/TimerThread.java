/*
 * A HandlerThread that owns one TimerHandler. start launches the thread, builds the handler on the
 * thread's looper and schedules the first tick, so ticks and callbacks run on this thread.
 * quitSafely cancels pending ticks and drops the handler before the looper quits; it needs start
 * to have run first, since timer is null until then.
 */
package com.vivo.sdkplugin.poll;

import android.os.HandlerThread;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;

/**
 * 定时器线程类
 */

public class TimerThread extends HandlerThread {

    /**
     * Assigned in start and cleared in quitSafely; a later quitSafely call would find it null.
     */
    private TimerHandler timer = null;
    private final String threadName;
    private final long periodMillis;
    private final int maxTicks;
    private final TaskCallback listener;

    public TimerThread(String name, long periodMillis, int maxTicks, TaskCallback listener) {
        super(name);
        this.threadName = name;
        this.periodMillis = periodMillis;
        this.maxTicks = maxTicks;
        this.listener = listener;
    }

    @Override
    public boolean quitSafely() {
        LOG.d(decrypt_string.decrypt(new int[]{49997, 0, 34, 35, 36, 57, 34, 63, 25, 37, 63, 40, 44, 41}),
                decrypt_string.decrypt(new int[]{16913, 64, 68, 88, 69}));
        timer.cancel();
        timer = null;
        return super.quitSafely();
    }

    @Override
    public void start() {
        // HandlerThread.getLooper waits on this object's monitor, and waiting releases the lock,
        // so holding it here does not stall the thread's looper setup.
        synchronized (this) {
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt_string.decrypt(new int[]{38475, 16, 6, 4, 5, 2, 31, 4, 25, 20, 13, 7, 4, 10, 31, 22, 24,
                    31, 10, 25, 31, 113, 63, 42, 56, 32, 5, 42, 38, 46, 107, 118, 107}));
            sb.append(threadName);
            LOG.d(decrypt_string.decrypt(new int[]{5666, 111, 77, 76, 75, 86, 77, 80, 118, 74, 80, 71, 67, 70}),
                    sb.toString());
            // The thread must be started before getLooper, which blocks until the new thread has
            // prepared its looper.
            super.start();
            timer = new TimerHandler(getLooper(), threadName, periodMillis, maxTicks, listener);
            timer.schedule();
        }
    }
}
