// Stand-in for the Pangle ad SDK class AdInteractionListener (members from its callers).
package com.bytedance.sdk.openadsdk.api.nativead.callback.interaction;

public class AdInteractionListener {
    public AdInteractionListener() {
    }
    public AdInteractionListener(Object p0) {
    }
    public void onAdClicked(android.view.View p0, com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo p1) {}
    public void onAdCreativeClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo p1) {}
    public void onAdShow(com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo p0) {}
}
