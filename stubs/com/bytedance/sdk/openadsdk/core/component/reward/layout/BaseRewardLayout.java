// Stand-in for the Pangle ad SDK class BaseRewardLayout (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class BaseRewardLayout {
    public BaseRewardLayout() {
    }
}
