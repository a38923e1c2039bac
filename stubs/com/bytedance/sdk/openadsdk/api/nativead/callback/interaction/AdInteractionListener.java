// Stand-in for the Pangle ad SDK class AdInteractionListener (members from its callers).
package com.bytedance.sdk.openadsdk.api.nativead.callback.interaction;

public class AdInteractionListener {
    public AdInteractionListener() {
    }
    public AdInteractionListener(Object object) {
    }
    public void onAdClicked(android.view.View view, com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo info) {}
    public void onAdCreativeClick(android.view.View view, com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo info) {}
    public void onAdShow(com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo info) {}
}
