// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.api.model.slot;

public class AdSlot {
    public AdSlot() {
    }
}
