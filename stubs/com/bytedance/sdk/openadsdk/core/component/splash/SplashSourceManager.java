// Stand-in for the Pangle ad SDK class SplashSourceManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashSourceManager {
    public SplashSourceManager() {
    }
    public Object fetch(String p0, FetchCallback p1) { return null; }
    public boolean isLoading(com.bytedance.sdk.openadsdk.mediation.model.slot.SlotInfo p0, boolean p1) { return false; }
    public boolean isValidAdInfo(String p0) { return false; }
    public static class FetchCallback {
        public FetchCallback() {
        }
        public void onFailed() {}
        public void onResult(com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashSourceResult p0) {}
    }
}
