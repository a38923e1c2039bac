/*
 * Runs one prefetch step for a single ad JSON: it derives the resource key pair and skips the work
 * when ResourceCache already has that pair. On a hit it calls computeDelay with 0 and reports
 * event 5000024. On a miss it reports 5000015, obtains an int through CacheHelper, removes the key
 * pair and reports the result with a timestamp. All four fields are set once in the constructor
 * and only read in run.
 */
package com.qq.e.comm.plugin.cache3;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo;
import com.qq.e.comm.plugin.adinfo.ResourceKey;
import com.qq.e.comm.plugin.model.AdType;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.StatReporter;

import org.json.JSONObject;

public class PrefetchTask implements Runnable {
    public final ResourceCache cache;
    public final JSONObject data;
    public final String sourceId;
    public final AdType adType;

    public PrefetchTask(ResourceCache resourceCache, JSONObject jSONObject, String str, AdType adType) {
        this.cache = resourceCache;
        this.data = jSONObject;
        this.sourceId = str;
        this.adType = adType;
    }

    @Override
    public void run() {
        ResourceKey resourceKey = AdInfo.toResourceKey(this.data);
        // Both the hit and the miss path share one ReportInfo, built from the source, the ad type,
        // two fields of the ad JSON and the JSON itself.
        ReportInfo reportInfo = new ReportInfo().setSourceId(this.sourceId).setAdType(this.adType)
                .setIntValue(this.data.optInt(decrypt_string.decrypt(new int[]{56176, 0, 2, 31, 20, 5, 19, 4, 4, 9, 0, 21})))
                .setStringValue(this.data.optString(decrypt_string.decrypt(new int[]{42538, 73, 70}))).setAdJson(this.data);
        // The early return means a hit never calls CacheHelper, never takes a timestamp and never
        // calls removeEntry.
        if (ResourceCache.hasEntry(this.cache, resourceKey.primaryKey, resourceKey.secondaryKey)) {
            ResourceCache.computeDelay(this.cache, 0L);
            StatReporter.report(5000024, reportInfo);
            return;
        }
        JSONObject json = CacheHelper.toJson(resourceKey);
        // The timestamp is taken after toJson but before extractInt, so time spent in toJson is
        // left out of what reportEvent receives.
        long currentTimeMillis = System.currentTimeMillis();
        StatReporter.report(5000015, reportInfo);
        int extractInt = CacheHelper.extractInt(json, 2);
        // The key pair is removed whatever value extractInt returned, and before the event is
        // reported.
        ResourceCache.removeEntry(this.cache, resourceKey.primaryKey, resourceKey.secondaryKey);
        ResourceCache.reportEvent(this.cache, currentTimeMillis, extractInt, reportInfo);
    }
}
