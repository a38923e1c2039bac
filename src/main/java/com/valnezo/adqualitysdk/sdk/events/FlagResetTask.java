/*
 * Clears the scheduled flag; the next FrameRegisterTask run then drops the frame callback and
 * stops re-registering.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class FlagResetTask extends ReportTask {

    private FrameTaskScheduler owner;

    public FlagResetTask(FrameTaskScheduler frameTaskScheduler) {
        owner = frameTaskScheduler;
    }

    @Override
    public final void run() {
        FrameTaskScheduler.clearScheduled(owner);
    }
}
