// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.ad.model;

public class AdSlot {
    public AdSlot() {
    }
    public int getType() { return 0; }
}
