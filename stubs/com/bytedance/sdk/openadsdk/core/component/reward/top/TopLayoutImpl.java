// Stand-in for the Pangle ad SDK class TopLayoutImpl (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayoutImpl {
    public TopLayoutImpl() {
    }
    public TopLayoutImpl(Object p0) {
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl init(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return null; }
}
