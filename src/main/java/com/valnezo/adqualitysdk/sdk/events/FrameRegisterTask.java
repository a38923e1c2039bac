/*
 * Runs one step of the frame loop: while the scheduler is marked scheduled it posts every pending
 * task to the main handler and registers a frame callback whose doFrame queues this task again.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.Choreographer;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 在worker线程 注册帧回调
 */
public final class FrameRegisterTask extends ReportTask {
    private FrameTaskScheduler owner;

    public FrameRegisterTask(FrameTaskScheduler frameTaskScheduler) {
        owner = frameTaskScheduler;
    }

    @Override
    public final void run() {
        if (FrameTaskScheduler.isScheduled(owner)) {
            // Iterates a copy, so changes to the map do not affect this pass; tasks stay in the
            // map and run again on every frame until removed.
            HashMap map = FrameTaskScheduler.copyPendingTasks(owner);
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                FrameTaskScheduler.getMainHandler(owner).post((Runnable) map.get(iterator.next()));
            }

            // The callback is created once and reused on each frame.
            if (FrameTaskScheduler.getFrameCallback(owner) == null) {
                FrameTaskScheduler.setFrameCallback(owner, new FrameTickCallback(this));
            }
            // 注册帧显示回调
            Choreographer.getInstance().postFrameCallback(FrameTaskScheduler.getFrameCallback(owner));
        } else {
            // Clearing the callback ends the loop; a later scheduleFrame starts a new one.
            FrameTaskScheduler.setFrameCallback(owner, null);
        }
    }
}
