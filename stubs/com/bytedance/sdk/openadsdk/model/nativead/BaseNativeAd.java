// Stand-in for the Pangle ad SDK class BaseNativeAd (members from its callers).
package com.bytedance.sdk.openadsdk.model.nativead;

public class BaseNativeAd {
    public BaseNativeAd() {
    }
    public BaseNativeAd(com.bytedance.sdk.openadsdk.core.feed.FeedAdController p0) {
    }
}
