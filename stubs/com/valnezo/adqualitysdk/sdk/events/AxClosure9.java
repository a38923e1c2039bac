// Stand-in for the ad quality SDK's closure over one ad network's check; its follow-up steps read these fields.
package com.valnezo.adqualitysdk.sdk.events;

public final class AxClosure9 extends BaseTask {
    public final AdQualityLoader adLoader;
    public final AdRequest2 adRequest;

    public AxClosure9(AdQualityLoader adLoader, AdRequest2 adRequest) {
        this.adLoader = adLoader;
        this.adRequest = adRequest;
    }
}
