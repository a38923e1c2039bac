// Stand-in for the Pangle ad SDK class AdActionHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact.check.action;

public class AdActionHandler {
    public AdActionHandler() {
    }
    protected String slotId;
    public void setSlotId(String slotId) { this.slotId = slotId; }
}
