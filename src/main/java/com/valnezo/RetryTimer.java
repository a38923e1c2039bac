package com.valnezo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This class provided a set of retry callback.
 */
public class RetryTimer {

    /**
     * Holds at most one pending timer; each schedule call replaces it, and timer_member is only
     * touched under this object's lock.
     */
    private Timer timer_member;
    private AuctionSettings config_member;
    private RetryCallback callback_member;

    /**
     * Init the RetryTimer
     *
     * @param config   in the auction configurations.
     * @param callback is the RetryCallback to notify once retry fires.
     */
    public RetryTimer(AuctionSettings config, RetryCallback callback) {
        config_member = config;
        callback_member = callback;
        timer_member = null;
    }

    /**
     * Cancel the timer.
     */
    private void cancelTimer() {
        if (timer_member != null) {
            timer_member.cancel();
            timer_member = null;
        }
    }

    /**
     * Set the timer according to the default delay in auction config.
     */
    public void scheduleDefault() {
        // Cancelling and creating inside one lock means concurrent schedule calls never leave two
        // timers running.
        synchronized (RetryTimer.this) {
            cancelTimer();

            timer_member = new Timer();
            timer_member.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread, not the caller's thread.
                    callback_member.retry();
                }
            }, config_member.getTimeoutMs());//default delay
        }
    }

    /**
     * Cancels any pending timer and invokes the callback right away.
     */
    public void onTimerFired() {
        // Only the cancel is locked; the callback runs outside the lock so it can reschedule
        // without holding it.
        synchronized (RetryTimer.this) {
            cancelTimer();
        }
        // A timer task already running when cancel is called can still deliver a second retry.
        callback_member.retry();
    }

    /**
     * Sets the timer according to the alternate delay in auction config.
     */
    public void scheduleAlternate() {
        synchronized (RetryTimer.this) {
            cancelTimer();

            //Set retry timer.
            timer_member = new Timer();
            timer_member.schedule(new TimerTask() {
                @Override
                public void run() {
                    callback_member.retry();
                }
            }, config_member.getRetryIntervalMs());//alternate delay
        }
    }
}
