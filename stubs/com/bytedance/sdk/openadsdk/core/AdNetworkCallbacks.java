// Stand-in for the Pangle ad SDK class AdNetworkCallbacks (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public interface AdNetworkCallbacks {
    default Object checkUnionAd(Object p0, Object p1, UnionCheckCallback p2) { return null; }
    default com.bytedance.sdk.openadsdk.core.adconfig.AdResponse2 fetchInteractionData(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, String p1) { return null; }
    default Object loadAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra p1, int p2, com.bytedance.sdk.openadsdk.core.component.reward.loader.LoadListener p3) { return null; }
    default void loadAd(com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord2 p1, int p2, LoadListener p3) { requestAd(null, p1 == null ? null : p1.extra, p3); }
    default Object loadSplashAd(com.bytedance.sdk.openadsdk.mediation.model.slot.SlotInfo p0, Object p1, int p2, final LoadCallback p3) {
        requestAd(null, null, new LoadListener() {
            @Override
            public void onError(int code, String message, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord record) { p3.onError(code, message, record); }
            @Override
            public void onSuccess(com.bytedance.sdk.openadsdk.core.adconfig.AdResponse response, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord record) { p3.onSuccess(response, record); }
        });
        return null;
    }
    default void loadAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra p1, int p2, LoadListener p3) { requestAd(p0, null, p3); }
    default void preloadAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra p1, int p2, LoadListener p3) { requestAd(p0, null, p3); }
    // The SDK's ad request is not in the repo, so a load is posted, with the request JSON its caller
    // hands in (the bridge load's record extra; the net client's body for none), to the server that
    // the openadsdk.server setting names (this machine by default). A 200 JSON answer goes to the SDK's response parse; any other answer ends in the
    // caller's error path with its HTTP code, and no answer or one that is not JSON with 601.
    private static void requestAd(final com.bytedance.sdk.openadsdk.model.api.slot.AdSlot slot, org.json.JSONObject body, final LoadListener listener) {
        com.bytedance.sdk.component.download.HttpRequest request = com.bytedance.sdk.openadsdk.core.network.DownloadManager2.getInstance().getNetClient().createRequest();
        request.setUrl(System.getProperty("openadsdk.server", "http://127.0.0.1/"));
        request.setJsonBody(body);
        request.enqueue(new com.bytedance.sdk.component.download.callback.RequestCallback() {
            @Override
            public void onResponse(com.bytedance.sdk.component.download.BaseRequest r, com.bytedance.sdk.component.net.DownloadResponse response) {
                if (!response.isSuccess()) {
                    listener.onError(response.getCode(), response.getMessage(), new com.bytedance.sdk.openadsdk.core.adconfig.EventRecord());
                    return;
                }
                org.json.JSONObject json;
                try {
                    json = new org.json.JSONObject(response.getBody());
                } catch (Exception e) {
                    onFailure(r, new java.io.IOException(e));
                    return;
                }
                listener.onAdLoaded(com.bytedance.sdk.openadsdk.core.ResponseParser.ParseResult.parse(json, slot, null).adResponse, new com.bytedance.sdk.openadsdk.core.adconfig.EventRecord());
            }
            @Override
            public void onFailure(com.bytedance.sdk.component.download.BaseRequest r, java.io.IOException e) {
                listener.onError(601, e.getMessage(), new com.bytedance.sdk.openadsdk.core.adconfig.EventRecord());
            }
        });
    }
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
        // Loaders take a load's answer here, other callers as onSuccess.
        public void onAdLoaded(com.bytedance.sdk.openadsdk.core.adconfig.AdResponse p0, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord p1) { onSuccess(p0, p1); }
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
