// Stand-in for the Pangle ad SDK class TopListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopListener {
    public TopListener() {
    }
}
