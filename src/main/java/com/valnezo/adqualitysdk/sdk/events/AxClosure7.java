/*
 * Builds an ad request from the stored context, ad unit id and unit data. It then hands that
 * request to AdQualityLoader.loadAd with the ad type, placement, callback, the same unit data and
 * the next task. All inputs are fixed when the task is built, and loadAd is always called with its
 * boolean argument set to true.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;

public final class AxClosure7 extends BaseTask {
    private AdQualityLoader adLoader;
    private AdUnitData adData;
    private String adUnitId;
    private Context context;
    private BaseTask nextTask;
    private AdCallback callback;
    private String adType;
    private String placementId;

    public AxClosure7(AdQualityLoader adLoader, Context context, String adUnitId, AdUnitData adData, String adType, String placementId, AdCallback cb, BaseTask nextTask) {
        this.adLoader = adLoader;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adData = adData;
        this.adType = adType;
        this.placementId = placementId;
        this.callback = cb;
        this.nextTask = nextTask;
    }

    @Override
    public final void run() {
        // The request must exist before loadAd runs, because it is passed in as an argument.
        AdRequest2 request = AdQualityLoader.createAdRequest(this.adLoader, this.context, this.adUnitId, this.adData);
        AdQualityLoader.loadAd(this.adLoader, this.context, this.adType, this.placementId, this.callback, request, true, this.adData, this.nextTask);
    }
}
