// Stand-in for the Pangle ad SDK class lb (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.it;

public class lb {
    public lb() {
    }
}
