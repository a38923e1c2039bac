// Stand-in for the Pangle ad SDK class OnHomeListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class OnHomeListener {
    public OnHomeListener() {
    }
}
