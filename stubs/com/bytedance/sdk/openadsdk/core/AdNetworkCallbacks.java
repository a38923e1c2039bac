// Stand-in for the Pangle ad SDK class AdNetworkCallbacks (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public interface AdNetworkCallbacks {
    default Object checkUnionAd(Object p0, Object p1, UnionCheckCallback p2) { return null; }
    default com.bytedance.sdk.openadsdk.core.adconfig.AdResponse2 fetchInteractionData(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, String p1) { return null; }
    default Object loadAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra p1, int p2, com.bytedance.sdk.openadsdk.core.component.reward.loader.LoadListener p3) { return null; }
    // No ad server here: the request ends with an error so the caller's failure path runs.
    default void loadAd(com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord2 p1, int p2, LoadListener p3) { if (p3 != null) p3.onError(-1, null, new com.bytedance.sdk.openadsdk.core.adconfig.EventRecord()); }
    default Object loadSplashAd(com.bytedance.sdk.openadsdk.mediation.model.slot.SlotInfo p0, Object p1, int p2, LoadCallback p3) { return null; }
    // No ad server here: the request ends with an error so the caller's failure path runs.
    default void loadAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra p1, int p2, LoadListener p3) { if (p3 != null) p3.onError(-1, null, new com.bytedance.sdk.openadsdk.core.adconfig.EventRecord()); }
    default void preloadAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra p1, int p2, LoadListener p3) { if (p3 != null) p3.onError(-1, null, new com.bytedance.sdk.openadsdk.core.adconfig.EventRecord()); }
    default Object preloadAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra p1, int p2, com.bytedance.sdk.openadsdk.core.component.reward.loader.LoadListener p3) { return null; }
    default void request(org.json.JSONObject p0, ResponseCallback<?> p1) { if (p1 != null) p1.onError(-1, null); }
    public static class AdRequestCallback {
        public AdRequestCallback() {
        }
        public void onError(int p0, String p1) {}
        public void onSuccess(com.bytedance.sdk.openadsdk.core.AdResponse.AdResponseData p0) {}
    }
    default void requestLink(com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo p0, String p1, String p2, Callback<org.json.JSONObject> p3, int p4, long p5) { if (p3 != null) p3.onError(-1, null); }
    public static interface Callback<T0> {
        default void onError(int p0, String p1) {}
        default void onSuccess(org.json.JSONObject p0) {}
    }
    public static interface LoadCallback {
        default void onError(int p0, String p1, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord p2) {}
        default void onSuccess(com.bytedance.sdk.openadsdk.core.adconfig.AdResponse p0, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord p1) {}
    }
    public static class LoadListener {
        public LoadListener() {
        }
        public void onAdLoaded(com.bytedance.sdk.openadsdk.core.adconfig.AdResponse p0, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord p1) {}
        public void onError(int p0, String p1, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord p2) {}
        public void onSuccess(com.bytedance.sdk.openadsdk.core.adconfig.AdResponse p0, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord p1) {}
    }
    public static class ResponseCallback<T0> {
        public ResponseCallback() {
        }
        public void onError(int p0, String p1) {}
        public void onResponse(com.bytedance.sdk.component.net.DownloadResponse p0) {}
    }
    public static class UnionCheckCallback {
        public UnionCheckCallback() {
        }
        public void onResult(boolean p0, long p1, long p2) {}
    }
}
