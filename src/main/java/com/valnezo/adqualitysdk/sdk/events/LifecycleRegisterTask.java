/*
 * Creates the activity listener once and posts ActivityRegisterTask to the main handler to
 * register it.
 */
package com.valnezo.adqualitysdk.sdk.events;

/**
 * 注册activity状态监听任务
 *
 */
public final class LifecycleRegisterTask extends ReportTask {

    public final FrameTaskScheduler owner;

    public LifecycleRegisterTask(FrameTaskScheduler frameTaskScheduler) {
        owner = frameTaskScheduler;
    }

    @Override
    public final void run() {
        if (FrameTaskScheduler.getActivityListener(owner) == null) {
            // Set before the post, so a second run finds a listener and does nothing.
            FrameTaskScheduler.setActivityListener(owner, new ActivityLifecycleListener(this));

            FrameTaskScheduler.getMainHandler(owner).post(new ActivityRegisterTask(this));
        }
    }

}
