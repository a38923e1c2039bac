// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.model;

public class AdSlot extends com.bytedance.sdk.openadsdk.model.ad.slot.AdSlot {
    public AdSlot() {
    }
    public CharSequence getExtraInfo() { return null; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    private int type;
}
