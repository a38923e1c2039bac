// Stand-in for the Pangle ad SDK class ViewState (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class ViewState {
    public ViewState() {
    }
    public int getMode() { return 0; }
    // The other ads to swipe through travel in the cache key.
    public static boolean isEligible(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return adInfo != null && adInfo.getCacheKey() != null && !adInfo.getCacheKey().isEmpty(); }
    public static boolean hasActiveState(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static boolean hasPartialCompletion(java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2> ads) { return false; }
    public void setAttached(boolean attached) { this.vAttached = attached; }
    public boolean isAttached() { return vAttached; }
    private boolean vAttached;
}
