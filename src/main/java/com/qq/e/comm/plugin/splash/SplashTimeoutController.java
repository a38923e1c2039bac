/*
 * Runs the timers of one splash ad: a ready task after the ad's readyDelay, a timeout task after
 * its fetchTimeout, and a display countdown, all reporting to one TimeoutListener. start first
 * cancels everything and then stores the ad and listener; scheduleAll and startCountdown do
 * nothing until start has supplied both. cancelAll cancels the futures, detaches the listener from
 * each task and from the countdown, and clears the ad, so a task that still fires finds no
 * listener.
 */
package com.qq.e.comm.plugin.splash;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.stats.TimeStatsManager;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.TaskScheduler;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class SplashTimeoutController {

    private Future startFuture;
    private Future timeoutFuture;
    private TaskScheduler.CountdownTimer countdown;
    private SplashAd splashAd;
    private TimeoutListener listener;
    private TimeoutTask startTask;
    private TimeoutTask timeoutTask;

    /**
     * The delay is recorded and logged in every case. The ready task is scheduled only when
     * readyDelay is in [0, fetchTimeout), so it can fire before the timeout: a delay of 300 with a
     * timeout of 3000 schedules it, a delay of 3000 does not. A zero delay is also reported
     * separately.
     */
    private void scheduleStart(final SplashAd ad) {
        if (ad == null) {
            return;
        }
        int startMs = ad.readyDelay;
        if (startMs == 0) {
            SplashTrackerUtil.reportZeroDelay(ad.getReportInfo());
        }
        TimeStatsManager.getInstance().recordDelay((long) startMs);

        Object[] duration = new Object[1];
        duration[0] = startMs;
        Logger2.debug(decrypt_string.decrypt(new int[]{44575, 127263, 127568, 79515, 130239, 74082, 123232, 121655, 120987, 74650, 117737, 117737, 80875, 37, 63, 58, 108}), duration);

        if (startMs >= 0 && startMs < ad.fetchTimeout) {
            startTask = new TimeoutTask(listener, false);
            startFuture = ThreadPools.scheduledExecutor.schedule(startTask, startMs, TimeUnit.MILLISECONDS);
        }
    }

    private void scheduleTimeout(final SplashAd ad) {
        if (ad == null) {
            return;
        }
        timeoutTask = new TimeoutTask(listener, true);
        timeoutFuture = ThreadPools.scheduledExecutor.schedule(timeoutTask, ad.fetchTimeout, TimeUnit.MILLISECONDS);
    }

    public void cancelAll() {
        if (startFuture != null) {
            startFuture.cancel(false);
            startFuture = null;
        }
        if (timeoutFuture != null) {
            timeoutFuture.cancel(false);
            timeoutFuture = null;
        }
        if (startTask != null) {
            // cancel(false) does not interrupt a task that is already running, so nulling its
            // listener is what stops it from calling back.
            startTask.listener = null;
            startTask = null;
        }
        if (timeoutTask != null) {
            timeoutTask.listener = null;
            timeoutTask = null;
        }
        if (countdown != null) {
            countdown.setListener(null);
            countdown.release();
            countdown = null;
        }
        listener = null;
        splashAd = null;
    }

    public void start(SplashAd ad, TimeoutListener timeoutListener) {
        cancelAll();
        splashAd = ad;
        listener = timeoutListener;
    }

    public boolean isNotReady() {
        return splashAd == null || listener == null;
    }

    public void pause() {
        if (countdown != null) {
            countdown.pause();
        }
    }

    public void resume() {
        if (countdown != null) {
            countdown.resume();
        }
    }

    /**
     * The countdown runs for the ad's display duration in 500 ms steps and is also stored on the
     * ad; pause and resume act on it.
     */
    public void startCountdown() {
        final SplashAd ad = splashAd;
        if (isNotReady()) {
            return;
        }
        countdown = new TaskScheduler.CountdownTimer(ad.getDisplayDuration(), 500L);
        ad.countdownTimer = countdown;
        countdown.setListener(listener);
        countdown.start();
    }

    public void scheduleAll() {
        if (isNotReady()) {
            return;
        }
        scheduleTimeout(splashAd);
        scheduleStart(splashAd);
    }

    /**
     * One task type serves both timers: timeout true calls onTimeout, false calls onReady. The
     * listener is read once into a local, so clearing it at the same moment cannot lead to a call
     * on null.
     */
    public static class TimeoutTask implements Runnable {

        public TimeoutListener listener;
        public final boolean timeout;

        public TimeoutTask(final TimeoutListener listener, final boolean hasTimeout) {
            this.listener = listener;
            timeout = hasTimeout;
        }

        @Override
        public void run() {
            if (timeout) {
                TimeoutListener delegate = listener;
                if (delegate != null) {
                    delegate.onTimeout();
                }
                return;
            }
            TimeoutListener delegate = listener;
            if (delegate != null) {
                delegate.onReady();
            }
        }
    }

    /**
     * Extends TaskScheduler.TaskListener because the same listener is also handed to the
     * countdown.
     */
    public interface TimeoutListener extends TaskScheduler.TaskListener {

        void onTimeout();

        void onReady();
    }
}
