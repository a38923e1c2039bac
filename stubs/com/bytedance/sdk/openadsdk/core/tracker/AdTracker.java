// Stand-in for the Pangle ad SDK class AdTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.tracker;

public class AdTracker {
    public AdTracker() {
    }
    public AdTracker(String eventTag, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 materialMeta, org.json.JSONObject tag) {
    }
    public void onComplete() {}
    public void onDestroy() {}
    public void onLoadFail(int errorCode, String msg) {}
    public void onLoadSuccess() {}
    public void onPageFinished() {}
    public void onPageStarted() {}
    public void onPause() {}
    public void onResume() {}
    public void onShow() {}
    public void onStart() {}
    public void onWebError(org.json.JSONObject jsonObject) {}
    public Object putExtra(org.json.JSONObject json, String key, Integer value) { return null; }
    public void setDestroyed(boolean destroyed) { this.vDestroyed = destroyed; }
    private boolean vDestroyed;
}
