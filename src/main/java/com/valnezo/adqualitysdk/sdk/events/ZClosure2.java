/*
 * Scans an activity and a root view for the views the tracker's config selects and stores them in
 * the tracker's pending list. It then tracks a snapshot of that list. With deep scan enabled,
 * tracking is posted as a TrackPendingTask through EventQueue.postToMainThread; otherwise it runs
 * at once.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public final class ZClosure2 extends BaseTask
{
    public final ExposureTracker tracker;
    private Activity activity;
    private View view;
    
    public ZClosure2(final ExposureTracker exposureTracker, final Activity activity, final View view) {
        super();
        this.tracker = exposureTracker;
        this.activity = activity;
        this.view = view;
    }
    
    @Override
    public final void run() {
        // The pending list is cleared first, so each run reflects only the current scan.
        ExposureTracker.getPendingViews(this.tracker).clear();
        ExposureTracker.collectMatchingViews(this.activity, this.view, ExposureTracker.getTargetClass(this.tracker), ExposureTracker.getConfig(this.tracker).getEnabled(), ExposureTracker.getConfig(this.tracker).getViewTypes(), ExposureTracker.getConfig(this.tracker).getIgnoredClassNames(), ExposureTracker.getPendingViews(this.tracker));
        // The root view is tested on its own with the same filter, with null where the collect
        // call passes the enabled flag, and is added when it matches.
        if (ViewFinder.matchesFilter(this.view, ExposureTracker.getTargetClass(this.tracker), null, ExposureTracker.getConfig(this.tracker).getViewTypes(), ExposureTracker.getConfig(this.tracker).getIgnoredClassNames())) {
            ExposureTracker.getPendingViews(this.tracker).add(this.view);
        }
        // This snapshot keeps a later scan that clears the pending list from changing what this
        // run tracks.
        final ArrayList list = new ArrayList(ExposureTracker.getPendingViews(this.tracker));
        if (ExposureTracker.getConfig(this.tracker).getDeepScan()) {
            EventQueue.postToMainThread(new TrackPendingTask(this, list));
            return;
        }
        ExposureTracker.trackPending(this.tracker, list);
    }
}
