// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.model.nativead.slot;

public class AdSlot {
    public AdSlot() {
    }
    public int getImageSourceType() { return 0; }
    public boolean isAutoPlay() { return false; }
}
