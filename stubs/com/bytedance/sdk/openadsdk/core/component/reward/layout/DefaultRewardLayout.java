// Stand-in for the Pangle ad SDK class DefaultRewardLayout (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class DefaultRewardLayout {
    public DefaultRewardLayout() {
    }
}
