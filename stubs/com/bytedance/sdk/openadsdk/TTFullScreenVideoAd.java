// Stand-in for the Pangle ad SDK class TTFullScreenVideoAd (members from its callers).
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {
    public TTFullScreenVideoAd() {
    }
    public static class FullScreenVideoAdInteractionListener {
        public FullScreenVideoAdInteractionListener() {
        }
        public void onAdClose() {}
        public void onAdShow() {}
        public void onAdVideoBarClick() {}
        public void onSkippedVideo() {}
        public void onVideoComplete() {}
    }
}
