// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.config;

public class AdSlot {
    public AdSlot() {
    }
    public Object getExpressHeight() { return null; }
    public Object getExpressWidth() { return null; }
    public Object isAutoPlay() { return null; }
}
