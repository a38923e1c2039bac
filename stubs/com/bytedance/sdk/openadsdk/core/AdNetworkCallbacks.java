// Stand-in for the Pangle ad SDK class AdNetworkCallbacks (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public interface AdNetworkCallbacks {
    default Object checkUnionAd(Object unionId, Object unionTimeout, UnionCheckCallback unionCheckCallback) { return null; }
    default com.bytedance.sdk.openadsdk.core.adconfig.AdResponse2 fetchInteractionData(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String templateUrl) { return null; }
    default Object loadAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot slot, com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra requestExtra, int adType, com.bytedance.sdk.openadsdk.core.component.reward.loader.LoadListener loadListener) { return null; }
    default void loadAd(com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot slot, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord2 eventRecord, int adType, LoadListener listener) { requestAd(null, eventRecord == null ? null : eventRecord.extra, listener); }
    default Object loadSplashAd(com.bytedance.sdk.openadsdk.mediation.model.slot.SlotInfo adSlot, Object requestConfig, int timeout, final LoadCallback loadCallback) {
        requestAd(null, null, new LoadListener() {
            @Override
            public void onError(int code, String message, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord record) { loadCallback.onError(code, message, record); }
            @Override
            public void onSuccess(com.bytedance.sdk.openadsdk.core.adconfig.AdResponse response, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord record) { loadCallback.onSuccess(response, record); }
        });
        return null;
    }
    default void loadAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot slot, com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra requestExtra, int adType, LoadListener listener) { requestAd(slot, null, listener); }
    default void preloadAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot slot, com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra requestExtra, int adType, LoadListener listener) { requestAd(slot, null, listener); }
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
    default Object preloadAd(com.bytedance.sdk.openadsdk.model.api.slot.AdSlot adSlot, com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra requestExtra, int adType, com.bytedance.sdk.openadsdk.core.component.reward.loader.LoadListener loadListener) { return null; }
    default void request(org.json.JSONObject requestBody, ResponseCallback<?> responseCallback) { if (responseCallback != null) responseCallback.onError(-1, null); }
    public static class AdRequestCallback {
        public AdRequestCallback() {
        }
        public void onError(int code, String message) {}
        public void onSuccess(com.bytedance.sdk.openadsdk.core.AdResponse.AdResponseData responseData) {}
    }
    default void requestLink(com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo adInfo, String description, String jsonBody, Callback<org.json.JSONObject> linkLoadCallback, int p4, long timeout) { if (linkLoadCallback != null) linkLoadCallback.onError(-1, null); }
    public static interface Callback<T0> {
        default void onError(int code, String message) {}
        default void onSuccess(org.json.JSONObject json) {}
    }
    public static interface LoadCallback {
        default void onError(int code, String message, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord eventRecord) {}
        default void onSuccess(com.bytedance.sdk.openadsdk.core.adconfig.AdResponse response, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord eventRecord) {}
    }
    public static class LoadListener {
        public LoadListener() {
        }
        // Loaders take a load's answer here, other callers as onSuccess.
        public void onAdLoaded(com.bytedance.sdk.openadsdk.core.adconfig.AdResponse adResponse, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord eventRecord) { onSuccess(adResponse, eventRecord); }
        public void onError(int code, String message, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord eventRecord) {}
        public void onSuccess(com.bytedance.sdk.openadsdk.core.adconfig.AdResponse response, com.bytedance.sdk.openadsdk.core.adconfig.EventRecord eventRecord) {}
    }
    public static class ResponseCallback<T0> {
        public ResponseCallback() {
        }
        public void onError(int code, String message) {}
        public void onResponse(com.bytedance.sdk.component.net.DownloadResponse response) {}
    }
    public static class UnionCheckCallback {
        public UnionCheckCallback() {
        }
        public void onResult(boolean hasAdnAd, long duration, long adnAdType) {}
    }
}
