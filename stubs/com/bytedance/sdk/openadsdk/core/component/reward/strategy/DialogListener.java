// Stand-in for the Pangle ad SDK class DialogListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.strategy;

public class DialogListener {
    public DialogListener() {
    }
}
