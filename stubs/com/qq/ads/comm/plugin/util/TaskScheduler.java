// Stand-in for the GDT SDK's timers (a pausable countdown ticking on the main thread).
package com.qq.ads.comm.plugin.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class TaskScheduler {

    public interface TaskListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /** A countdown that hands its ticks to a listener. */
    public static class CountdownTimer extends TaskScheduler {
        private TaskListener listener;

        public CountdownTimer(long total, long interval) {
            super(total, interval);
        }

        public void setListener(TaskListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TaskListener l = listener;
            if (l != null) {
                l.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            TaskListener l = listener;
            if (l != null) {
                l.onFinish();
            }
        }

        public void stop() {
            cancel();
        }

        /** Stops the countdown and drops its listener. */
        public void release() {
            cancel();
            listener = null;
        }
    }

    private final long total;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long elapsedBefore;
    private long runningSince = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = getElapsedTime();
            if (elapsed >= total) {
                cancel();
                onFinish();
                return;
            }
            handler.postDelayed(this, interval);
            onTick(total - elapsed);
        }
    };

    public TaskScheduler(long total, long interval) {
        this.total = total;
        this.interval = interval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized void start() {
        cancel();
        elapsedBefore = 0;
        resume();
    }

    public synchronized void pause() {
        if (runningSince >= 0) {
            elapsedBefore += SystemClock.uptimeMillis() - runningSince;
            runningSince = -1;
            handler.removeCallbacks(tick);
        }
    }

    public synchronized void resume() {
        if (runningSince < 0) {
            runningSince = SystemClock.uptimeMillis();
            handler.postDelayed(tick, interval);
        }
    }

    public synchronized void cancel() {
        pause();
    }

    /** Time counted so far; paused periods are not counted. */
    public synchronized long getElapsedTime() {
        return elapsedBefore + (runningSince >= 0 ? SystemClock.uptimeMillis() - runningSince : 0);
    }
}
