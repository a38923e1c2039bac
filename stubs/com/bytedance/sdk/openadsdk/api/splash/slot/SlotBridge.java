// Stand-in for the Pangle ad SDK class SlotBridge (members from its callers).
package com.bytedance.sdk.openadsdk.api.splash.slot;

public class SlotBridge {
    public SlotBridge() {
    }
}
