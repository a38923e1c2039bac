// Stand-in for the Pangle ad SDK class SplashSourceManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashSourceManager {
    public SplashSourceManager() {
    }
    public Object fetch(String adInfo, FetchCallback fetchCallback) { return null; }
    public boolean isLoading(com.bytedance.sdk.openadsdk.mediation.model.slot.SlotInfo adSlot, boolean flag) { return false; }
    public boolean isValidAdInfo(String adInfo) { return false; }
    public static class FetchCallback {
        public FetchCallback() {
        }
        public void onFailed() {}
        public void onResult(com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashSourceResult sourceResult) {}
    }
}
