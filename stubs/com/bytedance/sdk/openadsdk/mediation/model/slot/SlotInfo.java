// Stand-in for the Pangle ad SDK class SlotInfo (members from its callers).
package com.bytedance.sdk.openadsdk.mediation.model.slot;

public class SlotInfo extends com.bytedance.sdk.openadsdk.bridge.model.slot.AdSlot {
    public SlotInfo() {
    }
}
