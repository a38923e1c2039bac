// Stand-in for the Pangle ad SDK class RewardAdCache (members from its callers): an in-memory ad cache per code id.
package com.bytedance.sdk.openadsdk.core.component.reward.loader.memory;

public class RewardAdCache {
    private static final java.util.Map<String, RewardAdCache> INSTANCES = new java.util.HashMap<>();
    private final java.util.Map<String, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2> vAds = new java.util.concurrent.ConcurrentHashMap<>();
    public RewardAdCache() {
    }
    public static int getCacheMode(boolean p0) { return p0 ? 1 : 0; }
    public static synchronized RewardAdCache getInstance(boolean p0, boolean p1) {
        String key = p0 + "/" + p1;
        RewardAdCache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new RewardAdCache();
            INSTANCES.put(key, cache);
        }
        return cache;
    }
    public boolean hasAd(String p0) { return p0 != null && vAds.containsKey(p0); }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAd(String p0) { return p0 == null ? null : vAds.get(p0); }
    public void putAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) {
        if (p0 != null && p0.getCodeId() != null && p1 != null) vAds.put(p0.getCodeId(), p1);
    }
    // Drops the entry once its load time has passed.
    public void removeExpired(String p0) {
        com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad = getAd(p0);
        if (ad != null && ad.getLoadTime() + ad.getTimestamp() < System.currentTimeMillis()) vAds.remove(p0);
    }
    public static int getCacheStatus(boolean p0) { return getCacheMode(p0); }
    public void save(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) { putAd(p0, p1); }
    // Keeps the loaded ad with the request built for it.
    private final java.util.Map<String, Object> vRequests = new java.util.concurrent.ConcurrentHashMap<>();
    public void put(String p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, Object p2) {
        if (p0 == null || p1 == null) return;
        vAds.put(p0, p1);
        if (p2 != null) vRequests.put(p0, p2);
    }
    public Object getRequest(String p0) { return p0 == null ? null : vRequests.get(p0); }
}
