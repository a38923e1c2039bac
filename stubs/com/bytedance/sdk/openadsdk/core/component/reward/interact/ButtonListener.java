// Stand-in for the Pangle ad SDK class ButtonListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class ButtonListener {
    public ButtonListener() {
    }
}
