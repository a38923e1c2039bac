/*
 * Deferred step of a view scan: it carries the scan's tracker and its snapshot of matched views,
 * and when run it passes them to ExposureTracker.trackPending.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class TrackPendingTask extends BaseTask
{
    private ZClosure2 scanTask;
    private List pendingViews;
    
    public TrackPendingTask(final ZClosure2 scanTask, final List pendingViews) {
        super();
        this.scanTask = scanTask;
        this.pendingViews = pendingViews;
    }
    
    @Override
    public final void run() {
        ExposureTracker.trackPending(this.scanTask.tracker, this.pendingViews);
    }
}
