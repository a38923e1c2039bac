// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.model.ad.slot;

public class AdSlot extends com.bytedance.sdk.openadsdk.model.api.slot.AdSlot {
    public AdSlot() {
    }
}
