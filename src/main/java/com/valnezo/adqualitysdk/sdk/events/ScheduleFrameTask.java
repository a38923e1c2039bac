/*
 * Starts frames once the activity listener is registered, if tasks are already pending;
 * owner.owner.owner is the FrameTaskScheduler.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class ScheduleFrameTask extends ReportTask {

    private ActivityRegisterTask owner;

    public ScheduleFrameTask(ActivityRegisterTask activityRegisterTask) {
        owner = activityRegisterTask;
    }

    @Override
    public final void run() {
        FrameTaskScheduler.scheduleFrame(owner.owner.owner);
    }
}
