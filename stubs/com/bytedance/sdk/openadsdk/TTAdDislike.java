// Stand-in for the Pangle ad SDK class TTAdDislike (members from its callers).
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public TTAdDislike() {
    }
    public static class DislikeInteractionCallback extends com.ae.ads.platform.thirdparty.csj.ad.DislikeInteractionCallback {
        public DislikeInteractionCallback() {
        }
    }
}
