// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.slot.model;

public class AdSlot {
    public AdSlot() {
    }
    public String getCodeId() { return null; }
    public int getSlotType() { return vSlotType; }
    public void setSlotType(int slotType) { this.vSlotType = slotType; }
    private int vSlotType;
    public CharSequence getUserData() { return null; }
}
