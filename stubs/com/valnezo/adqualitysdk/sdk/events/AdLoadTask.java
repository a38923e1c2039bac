// Stand-in for the ad quality SDK's load of one ad report; its result task reads these fields.
package com.valnezo.adqualitysdk.sdk.events;

public final class AdLoadTask extends ReportTask {
    public final ReportSender adLoader;
    public final AdRequest2 adRequest;
    public final String adId;

    public AdLoadTask(ReportSender adLoader, AdRequest2 adRequest, String adId) {
        this.adLoader = adLoader;
        this.adRequest = adRequest;
        this.adId = adId;
    }
}
