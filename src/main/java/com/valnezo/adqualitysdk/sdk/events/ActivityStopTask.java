/*
 * On an activity stop, queues FlagResetTask, which clears the scheduled flag so the frame loop
 * ends at its next FrameRegisterTask run.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class ActivityStopTask extends ReportTask {

    private ActivityLifecycleListener owner;

    public ActivityStopTask(ActivityLifecycleListener activityLifecycleListener) {
        owner = activityLifecycleListener;
    }

    @Override
    public final void run() {
        EventQueue.runOffMainThread(new FlagResetTask(owner.owner.owner));
    }
}
