// Stand-in for the vivo ad SDK class AdWrapper (members from its callers).
package com.ae.ads.platform.thirdparty.csj.ad;

public class AdWrapper<T> {
    public AdWrapper() {
    }
    public AdWrapper(com.bytedance.sdk.openadsdk.TTNativeExpressAd p0, java.lang.String p1, int p2) {
    }
    public void setDislikeCallback(android.app.Activity p0, com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback p1) {}
}
