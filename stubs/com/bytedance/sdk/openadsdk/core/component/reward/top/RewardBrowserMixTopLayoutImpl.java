// Stand-in for the Pangle ad SDK class RewardBrowserMixTopLayoutImpl (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class RewardBrowserMixTopLayoutImpl {
    public RewardBrowserMixTopLayoutImpl() {
    }
    public RewardBrowserMixTopLayoutImpl(Object p0) {
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl init(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return null; }
}
