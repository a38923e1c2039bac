/*
 * Starts loading for one ad unit. When the filter registry says to skip the unit for this loader's
 * key, it hands off to AdQualityLoader.fetchAd with AxClosure5x5 as the follow-up. Otherwise it
 * fills a fresh JSON for the unit, caches it under the unit id, and schedules AxClosure5x1 on the
 * main thread after the registry's retry delay.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AxClosure5 extends BaseTask {
    /**
     * The public fields are read by the follow-up tasks through their parent reference to pass to
     * flushPending.
     */
    public final AdQualityLoader adLoader;
    public final Map cache;
    public final Context context;
    public final Runnable onComplete;
    private String adUnit;
    private String placement;
    private List pendingList;

    public AxClosure5(AdQualityLoader adLoader, String adUnit, Context context, String placement, List pendingList, Map cache, Runnable onComplete) {
        this.adLoader = adLoader;
        this.adUnit = adUnit;
        this.context = context;
        this.placement = placement;
        this.pendingList = pendingList;
        this.cache = cache;
        this.onComplete = onComplete;
    }

    @Override
    public final void run()
    {
        if (AdFilterRegistry.getInstance().shouldSkip(this.adUnit, AdQualityLoader.getAdKey(this.adLoader))) {
            AdQualityLoader.fetchAd(this.adLoader, this.context, this.placement, this.adUnit, this.pendingList, new AxClosure5x5(this));
            // Returning here keeps the skip path from writing a cache entry.
            return;
        }
        JSONObject localJSONObject = new JSONObject();
        AdQualityLoader.fillAdJson(this.adLoader, this.adUnit, localJSONObject);
        AdQualityLoader.getCacheMap(this.adLoader).put(this.adUnit, localJSONObject);
        EventQueue.postDelayedOnMainThread(new AxClosure5x1(this), AdFilterRegistry.getInstance().getRetryDelay());
    }
}
