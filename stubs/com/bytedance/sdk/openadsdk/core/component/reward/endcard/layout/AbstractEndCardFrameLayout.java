// Stand-in for the Pangle ad SDK class AbstractEndCardFrameLayout (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout;

public class AbstractEndCardFrameLayout {
    public AbstractEndCardFrameLayout() {
    }
}
