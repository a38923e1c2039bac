/*
 * On an activity start, asks the scheduler to start frames; scheduleFrame does nothing if already
 * scheduled or nothing is pending.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class ActivityStartTask extends ReportTask {

    private ActivityLifecycleListener owner;

    public ActivityStartTask(ActivityLifecycleListener activityLifecycleListener) {
        owner = activityLifecycleListener;
    }

    @Override
    public final void run() {
        FrameTaskScheduler.scheduleFrame(owner.owner.owner);
    }
}
