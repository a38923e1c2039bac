// Stand-in for the ad quality SDK's main-thread step that records an ad report as loaded.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.Set;

public final class StoreSuccessTask extends ReportTask {
    private final Set<String> store;
    private final String adId;
    private final ReportStatus.Success status;

    public StoreSuccessTask(Set<String> store, String adId, ReportStatus.Success status) {
        this.store = store;
        this.adId = adId;
        this.status = status;
    }

    @Override
    public void run() {
        synchronized (store) {
            store.add(adId);
        }
    }
}
