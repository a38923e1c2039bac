// Stand-in for the Pangle ad SDK class SlotInfo (members from its callers).
package com.bytedance.sdk.openadsdk.mediation.model.slot;

public class SlotInfo {
    public SlotInfo() {
    }
}
