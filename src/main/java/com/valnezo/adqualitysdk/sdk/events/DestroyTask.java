/*
 * Handles an activity destroy on the calling thread. When the tracker accepts the activity, it
 * queues DestroyNotifyTask for the worker thread.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

public final class DestroyTask extends ReportTask {

    public final ActivityLifecycleTracker tracker;
    public final Activity activity;

    public DestroyTask(final ActivityLifecycleTracker tracker, final Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (ActivityLifecycleTracker.checkActivity(tracker, activity)) {
            EventQueue.postToWorkerThread(new DestroyNotifyTask(this));

            // Asks the tracker to destroy the activity only when all three checks hold: the
            // tracker is resumed, the tracker is restored, and the activity is finishing.
            if (ActivityLifecycleTracker.isResumed(tracker) && ActivityLifecycleTracker.isRestored(tracker) && activity.isFinishing()) {
                tracker.destroyActivity(activity);
            }
        }
    }
}
