// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.config;

public class AdSlot {
    public AdSlot() {
    }
    public float getExpressHeight() { return 0f; }
    public float getExpressWidth() { return 0f; }
    public boolean isAutoPlay() { return false; }
}
