// Stand-in for the Pangle ad SDK class RewardAdCache (members from its callers): an in-memory ad cache per code id.
package com.bytedance.sdk.openadsdk.core.component.reward.loader.memory;

public class RewardAdCache {
    private static final java.util.Map<String, RewardAdCache> INSTANCES = new java.util.HashMap<>();
    private final java.util.Map<String, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2> vAds = new java.util.concurrent.ConcurrentHashMap<>();
    public RewardAdCache() {
    }
    public static int getCacheMode(boolean fullScreen) { return fullScreen ? 1 : 0; }
    public static synchronized RewardAdCache getInstance(boolean fullScreen, boolean streamCache) {
        String key = fullScreen + "/" + streamCache;
        RewardAdCache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new RewardAdCache();
            INSTANCES.put(key, cache);
        }
        return cache;
    }
    public boolean hasAd(String codeId) { return codeId != null && vAds.containsKey(codeId); }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAd(String key) { return key == null ? null : vAds.get(key); }
    public void putAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot adSlot, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {
        if (adSlot != null && adSlot.getCodeId() != null && adInfo != null) vAds.put(adSlot.getCodeId(), adInfo);
    }
    // Drops the entry once its load time has passed.
    public void removeExpired(String key) {
        com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad = getAd(key);
        if (ad != null && ad.getLoadTime() + ad.getTimestamp() < System.currentTimeMillis()) vAds.remove(key);
    }
    public static int getCacheStatus(boolean fullScreen) { return getCacheMode(fullScreen); }
    public void save(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot slot, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { putAd(slot, adInfo); }
    // Keeps the loaded ad with the request built for it.
    private final java.util.Map<String, Object> vRequests = new java.util.concurrent.ConcurrentHashMap<>();
    public void put(String key, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, Object value) {
        if (key == null || adInfo == null) return;
        vAds.put(key, adInfo);
        if (value != null) vRequests.put(key, value);
    }
    public Object getRequest(String key) { return key == null ? null : vRequests.get(key); }
}
