// Stand-in for the Pangle ad SDK class EndCardCloseListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

public class EndCardCloseListener {
    public EndCardCloseListener() {
    }
}
