// Stand-in for the Pangle ad SDK class EndCardActionListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

public class EndCardActionListener {
    public EndCardActionListener() {
    }
}
