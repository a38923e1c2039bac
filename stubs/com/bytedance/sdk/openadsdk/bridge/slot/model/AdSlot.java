// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.slot.model;

public class AdSlot {
    public AdSlot() {
    }
    public String getCodeId() { return null; }
    public Object getSlotType() { return null; }
    public CharSequence getUserData() { return null; }
}
