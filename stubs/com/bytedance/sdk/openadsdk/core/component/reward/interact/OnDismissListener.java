// Stand-in for the Pangle ad SDK class OnDismissListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class OnDismissListener {
    public OnDismissListener() {
    }
}
