// Stand-in for the Pangle ad SDK class AdTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.tracker;

public class AdTracker {
    public AdTracker() {
    }
    public AdTracker(String p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, org.json.JSONObject p2) {
    }
    public void onComplete() {}
    public void onDestroy() {}
    public void onLoadFail(int p0, String p1) {}
    public void onLoadSuccess() {}
    public void onPageFinished() {}
    public void onPageStarted() {}
    public void onPause() {}
    public void onResume() {}
    public void onShow() {}
    public void onStart() {}
    public void onWebError(org.json.JSONObject p0) {}
    public Object putExtra(org.json.JSONObject p0, String p1, Integer p2) { return null; }
    public void setDestroyed(boolean p0) { this.vDestroyed = p0; }
    private boolean vDestroyed;
}
