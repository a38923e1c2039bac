// Stand-in for the Pangle ad SDK class VideoActionHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.interact.action;

public class VideoActionHandler {
    public VideoActionHandler() {
    }
    protected String slotId;
    public void setSlotId(String slotId) { this.slotId = slotId; }
}
