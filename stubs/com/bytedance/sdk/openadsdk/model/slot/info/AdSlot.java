// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.model.slot.info;

public class AdSlot {
    public AdSlot() {
    }
}
