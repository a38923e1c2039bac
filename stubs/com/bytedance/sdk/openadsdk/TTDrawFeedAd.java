// Stand-in for the Pangle ad SDK class TTDrawFeedAd (members from its callers).
package com.bytedance.sdk.openadsdk;

public class TTDrawFeedAd {
    public TTDrawFeedAd() {
    }
    public static class DrawVideoListener {
        public DrawVideoListener() {
        }
        public void onClick() {}
        public void onClickRetry() {}
    }
}
