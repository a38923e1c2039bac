// Stand-in for the ad quality SDK's main-thread step that records an ad report as not loaded.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.Set;

public final class StoreFailureTask extends ReportTask {
    private final Set<String> store;
    private final String adId;
    private final ReportStatus.Failure status;

    public StoreFailureTask(Set<String> store, String adId, ReportStatus.Failure status) {
        this.store = store;
        this.adId = adId;
        this.status = status;
    }

    @Override
    public void run() {
        synchronized (store) {
            store.remove(adId);
        }
    }
}
