// Stand-in for the Pangle ad SDK class ViewState (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class ViewState {
    public ViewState() {
    }
    public int getMode() { return 0; }
    // The other ads to swipe through travel in the cache key.
    public static boolean isEligible(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return p0 != null && p0.getCacheKey() != null && !p0.getCacheKey().isEmpty(); }
    public static boolean hasActiveState(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public static boolean hasPartialCompletion(java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2> p0) { return false; }
    public void setAttached(boolean p0) { this.vAttached = p0; }
    public boolean isAttached() { return vAttached; }
    private boolean vAttached;
}
