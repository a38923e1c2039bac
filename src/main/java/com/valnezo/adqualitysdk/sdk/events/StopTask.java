/*
 * Handles an activity stop on the calling thread. When the tracker accepts the activity, it queues
 * StopNotifyTask for the worker thread.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

public final class StopTask extends ReportTask {

    public final ActivityLifecycleTracker tracker;

    public final Activity activity;

    public StopTask(final ActivityLifecycleTracker tracker, final Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (ActivityLifecycleTracker.checkActivity(tracker, activity)) {
            EventQueue.postToWorkerThread(new StopNotifyTask(this));

            // Asks the tracker to destroy the activity only when all three checks hold: the
            // tracker is resumed, the tracker is not visible, and the activity is finishing.
            if (ActivityLifecycleTracker.isResumed(tracker) && !ActivityLifecycleTracker.isVisible(tracker) && activity.isFinishing()) {
                tracker.destroyActivity(activity);
            }
        }
    }
}
