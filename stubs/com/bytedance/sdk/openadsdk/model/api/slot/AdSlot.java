// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.model.api.slot;

public class AdSlot {
    public AdSlot() {
    }
    public Object getAdLoadType() { return null; }
    public String getAdm() { return null; }
    public String getCodeId() { return null; }
    public boolean getExpressWidth() { return false; }
    public Object getLoadScene() { return null; }
}
