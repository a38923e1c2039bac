// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.model.ad.slot;

public class AdSlot {
    public AdSlot() {
    }
    public String getCodeId() { return null; }
}
