/*
 * Turns activity start and stop callbacks into scheduler work: a start queues ActivityStartTask,
 * which may restart the frame loop, and a stop queues ActivityStopTask, which ends by clearing the
 * scheduled flag.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

/**
 * activity 状态监听器
 */
public final class ActivityLifecycleListener extends ActivityCallbacks {

    /**
     * Both queued tasks reach the FrameTaskScheduler through owner.owner.
     */
    public final LifecycleRegisterTask owner;

    public ActivityLifecycleListener(LifecycleRegisterTask registerTask) {
        owner = registerTask;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        EventQueue.runOffMainThread(new ActivityStartTask(this));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        EventQueue.runOffMainThread(new ActivityStopTask(this));
    }
}
