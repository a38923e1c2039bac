// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.model.slot;

public class AdSlot {
    public AdSlot() {
    }
    public String getId() { return null; }
    public CharSequence getPayload() { return null; }
}
