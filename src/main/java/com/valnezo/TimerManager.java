/*
 * Drives a listener's onTick() through two independent paths, chosen by the kind and flags of the
 * AdStatus config. One path is a one-shot java.util.Timer that scheduleTimer replaces on each
 * call. The other is a lifecycle-aware TimerScheduler built once in the constructor and driven by
 * startTimer and stopTimer. Cancelling one path does not touch the other.
 */
package com.valnezo;

import com.valnezo.lifecycle.LifecycleManager;
import com.valnezo.mediationsdk.logger.IronLog;

import java.util.Timer;
import java.util.TimerTask;

public class TimerManager {

    private final AdStatus config;
    private final TimerListener listener;
    private final TimerScheduler scheduler;
    private Timer timer;

    public TimerManager(AdStatus config, TimerListener listener) {
        this.config = config;
        this.listener = listener;
        this.scheduler = createScheduler();
    }
    public static TimerListener getListener(TimerManager timerManager) {
        return timerManager.listener;
    }
    private void scheduleTimer(long delay) {
        // Holding the lock and calling cancelTimer() first keeps at most one pending Timer.
        // cancelTimer's own synchronized block re-enters the same monitor.
        synchronized (this) {
            cancelTimer();

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, not the caller's thread.
                    listener.onTick();
                }
            }, delay);
        }
    }

    private TimerScheduler createScheduler() {
        return new TimerScheduler(
                new Runnable() {
                    @Override
                    public void run() {
                        listener.onTick();
                    }
                },
                LifecycleManager.getInstance(),
                new CurrentTimeProvider.SystemClock2()
        );
    }

    private void cancelTimer() {
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    public void pauseScheduler() {
        // Only LIFECYCLE_AWARE configs stop the scheduler here, and any pending java.util.Timer is
        // left alone.
        if (config.getKind() == AdStatus.AdStatusKind.LIFECYCLE_AWARE) {
            IronLog.INTERNAL.verbose();
            stopTimer();
        }
    }

    public void startTimer(long delay) {
        if (scheduler != null) {
            scheduler.start(delay);
        }
    }

    public AdStatus getConfig() {
        return config;
    }

    public boolean hasDuration() {
        return config.getDuration() > 0;
    }


    public void startWithDelay() {
        // Fires once after getDuration() milliseconds. For example, a duration of 30000 calls
        // onTick a single time, 30 seconds later.
        if (config.isTimerEnabled()) {
            IronLog.INTERNAL.verbose();
            scheduleTimer(config.getDuration());
        }
    }


    public void scheduleOnEnd() {
        if (config.getKind() == AdStatus.AdStatusKind.FIXED_DELAY) {
            IronLog.INTERNAL.verbose();
            scheduleTimer(config.getTimerDelay());
        }
    }


    public void startImmediately() {
        if (config.isTimerEnabled()) {
            IronLog.INTERNAL.verbose();
            // A delay of 0 fires as soon as the Timer thread runs, after any pending one-shot
            // timer has been cancelled.
            scheduleTimer(0);
        }
    }


    public void resumeTimer() {
        // Unlike scheduleOnEnd, this check lets a zero delay through, which fires at once, while
        // negative delays are skipped.
        if ((config.getKind() == AdStatus.AdStatusKind.OPTIONAL_DELAY)
                && (config.getTimerDelay() >= 0)) {
            IronLog.INTERNAL.verbose();
            scheduleTimer(config.getTimerDelay());
        }
    }

    /**
     * Stops the lifecycle-aware scheduler if there is one.
     */
    public void stopTimer() {
        if (scheduler != null) {
            scheduler.stop();
        }
    }


    public void startPausedTimer() {
        // An interval of 0 or less skips starting; for example, an interval of 0 leaves the
        // scheduler stopped.
        if ((config.getKind() == AdStatus.AdStatusKind.LIFECYCLE_AWARE)
                && (config.getSchedulerInterval() > 0)) {
            IronLog.INTERNAL.verbose();
            startTimer(config.getSchedulerInterval());
        }
    }
}
