// Stand-in for the Pangle ad SDK class OnClickListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class OnClickListener {
    public OnClickListener() {
    }
}
