// Stand-in for the Pangle ad SDK class isMute (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.interact;

public class isMute {
    public isMute() {
    }
}
