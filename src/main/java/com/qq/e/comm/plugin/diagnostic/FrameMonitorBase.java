/*
 * Holds the lifecycle and counting logic shared by per-activity frame monitors. The constructor
 * registers for application-wide activity lifecycle callbacks, and each callback that acts ignores
 * activities other than the monitored one. Pausing that activity clears the running flag and calls
 * the subclass's onPause. Resuming calls start() only when the monitor is not running, so a resume
 * also starts collection after a pause or before any explicit start. Subclasses pass frame lengths
 * in whole intervals to recordFrameDuration, and getStats copies the five counters.
 */
package com.qq.e.comm.plugin.diagnostic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A base class for frame rate monitor.
 * Frames are counted into buckets by how many frame intervals they took.
 * Counting stops when the activity is paused, and starts again when the activity is resumed.
 */
public abstract class FrameMonitorBase implements FrameMonitor, Application.ActivityLifecycleCallbacks {

    /**
     * Frame counts by length in frame intervals: 0–2, 3–8, 9–23, 24–41, and 42 or more, matching
     * the comparisons in recordFrameDuration.
     */
    public int bucket0to2, bucket3to8, bucket9to23, bucket24to41, bucket42plus;
    public final Activity activity;
    public final long frameIntervalNanos;
    /**
     * Set true by start() and false on pause; resume checks it so that start() does not run twice.
     */
    public final AtomicBoolean running;

    public FrameMonitorBase(Activity activity, long frameIntervalNanos) {
        this.activity = activity;
        this.frameIntervalNanos = frameIntervalNanos;

        running = new AtomicBoolean();

        // Registered at construction, so pause and resume events arrive even before start() is
        // called.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public FrameStats getStats() {
        // Copies the counter values at this moment; frames recorded later do not change the
        // returned stats.
        return new FrameStats(bucket0to2, bucket3to8, bucket9to23, bucket24to41, bucket42plus);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != this.activity) {
            return;
        }
        Logger2.logMessage(getTag(),
                decrypt_string.decrypt(new int[]{26101, 154, 155, 180, 150, 129, 156, 131, 156, 129, 140, 177, 144, 134, 129, 135, 154, 140, 144, 145, 207, 213, 147, 133, 134, 213, 145, 144, 134, 129, 135, 154, 140}));
        // Unregisters so the application stops delivering lifecycle events to this monitor once
        // its activity is gone.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public abstract String getTag();

    @Override
    public final void onActivityPaused(Activity activity) {
        if (activity != this.activity) {
            return;
        }
        Logger2.logMessage(getTag(),
                decrypt_string.decrypt(new int[]{31579, 52, 53, 26, 56, 47, 50, 45, 50, 47, 34, 11, 58, 46, 40, 62, 63, 97, 123, 61, 43, 40, 123, 43, 58, 46, 40, 62}));
        running.set(false);
        onPause();
    }

    public abstract void onPause();

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (activity != this.activity) {
            return;
        }
        // Skips start() when already running, so a resume right after an explicit start does not
        // add the frame listener a second time.
        if (!running.get()) {
            Logger2.logMessage(getTag(),
                    decrypt_string.decrypt(new int[]{53520, 127, 126, 81, 115, 100, 121, 102, 121, 100, 105, 66, 117, 99, 101, 125, 117, 116, 42, 48, 118, 96, 99, 48, 99, 100, 113, 98, 100}));
            start();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void start() {
        running.set(true);
    }

    @Override
    public final void stop() {
        // Only detaches the lifecycle callbacks; the counters keep their values for getStats.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    /**
     * sum is the frame's length in whole intervals, and each call increments exactly one bucket: 5
     * goes to bucket3to8, 42 to bucket42plus, and any value below 3, negatives included, to
     * bucket0to2.
     */
    public void recordFrameDuration(int sum) {
        if (sum < 3) {
            bucket0to2++;
        } else if (sum < 9) {
            bucket3to8++;
        } else if (sum < 24) {
            bucket9to23++;
        } else if (sum < 42) {
            bucket24to41++;
        } else {
            bucket42plus++;
        }
    }
}
