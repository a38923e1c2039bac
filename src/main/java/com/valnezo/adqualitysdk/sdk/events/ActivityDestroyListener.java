/*
 * On each activity destroy, hands EventQueue.postToWorkerThread a new DeferredReportTask that
 * reaches the reporter through this listener's public owner field.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

public final class ActivityDestroyListener extends ActivityCallbacks {
    public final MediationRevenueReporter owner;

    public ActivityDestroyListener(final MediationRevenueReporter owner) {
        this.owner = owner;
    }

    @Override // com.valnezo.adqualitysdk.sdk.events.ActivityCallbacks
    public void onActivityDestroyed(Activity activity) {
        EventQueue.postToWorkerThread(new DeferredReportTask(this));
    }
}
