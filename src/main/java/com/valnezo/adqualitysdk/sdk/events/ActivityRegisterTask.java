/*
 * Registers the scheduler's activity listener with LifecycleHub, then queues ScheduleFrameTask so
 * frames start if tasks were added before registration.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class ActivityRegisterTask extends ReportTask {

    public final LifecycleRegisterTask owner;

    public ActivityRegisterTask(LifecycleRegisterTask registerTask) {
        owner = registerTask;
    }

    @Override
    public final void run() {
        // owner.owner is the FrameTaskScheduler, whose listener LifecycleRegisterTask set before
        // posting this task.
        LifecycleHub.getInstance().register(FrameTaskScheduler.getActivityListener(owner.owner));

        EventQueue.runOffMainThread(new ScheduleFrameTask(this));

    }
}
