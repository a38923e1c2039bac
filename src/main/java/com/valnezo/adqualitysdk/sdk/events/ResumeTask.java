/*
 * Handles an activity resume on the calling thread. When the tracker accepts the activity, it
 * queues ResumeNotifyTask for the worker thread, marks the tracker resumed and not visible, and
 * clears the stopped flag.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

public final class ResumeTask extends ReportTask {

    public final ActivityLifecycleTracker tracker;

    public final Activity activity;

    public ResumeTask(final ActivityLifecycleTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (ActivityLifecycleTracker.checkActivity(tracker, activity)) {
            EventQueue.postToWorkerThread(new ResumeNotifyTask(this));

            ActivityLifecycleTracker.setVisible(tracker, false);
            ActivityLifecycleTracker.setResumed(tracker, true);
            // Sends an event for a non-finishing activity when the tracker is either not restored
            // or was stopped. The stopped flag is read here before it is cleared, so a resume
            // after a stop still sends.
            if ((!ActivityLifecycleTracker.isRestored(tracker) || ActivityLifecycleTracker.isStopped(tracker)) && !activity.isFinishing()) {
                tracker.sendEvent(activity, ActivityLifecycleTracker.getActivityHash(activity));
            }
            ActivityLifecycleTracker.setStopped(tracker, false);
        }
    }
}
