// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.slot.model;

public class AdSlot {
    public AdSlot() {
    }
    public String getCodeId() { return null; }
    public int getSlotType() { return vSlotType; }
    public void setSlotType(int p0) { this.vSlotType = p0; }
    private int vSlotType;
    public CharSequence getUserData() { return null; }
}
