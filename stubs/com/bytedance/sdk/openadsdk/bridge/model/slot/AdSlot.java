// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.model.slot;

public class AdSlot {
    public AdSlot() {
    }
    public Object getId() { return null; }
    public Object getPayload() { return null; }
}
