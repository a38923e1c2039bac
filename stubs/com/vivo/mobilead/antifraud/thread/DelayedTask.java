// Stand-in for the vivo anti-fraud module's delayed task (posted on a HandlerManager thread).
package com.vivo.mobilead.antifraud.thread;

public abstract class DelayedTask<T> implements Runnable {

    protected T request;
    private final int threadId;
    private final long delayMs;

    public DelayedTask(boolean loop, int threadId) {
        this(loop, threadId, false, 0L, false);
    }

    public DelayedTask(boolean loop, int threadId, boolean doubleInterval, long delayMs, boolean unbackoff) {
        this.threadId = threadId;
        this.delayMs = delayMs;
    }

    public final void start() {
        HandlerManager.getInstance().postDelayed(this, threadId, delayMs, true);
    }
}
