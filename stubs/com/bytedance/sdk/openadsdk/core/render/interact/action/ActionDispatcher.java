// Stand-in for the Pangle ad SDK class ActionDispatcher (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.interact.action;

public class ActionDispatcher {
    public ActionDispatcher() {
    }
    protected String slotId;
    public void setSlotId(String slotId) { this.slotId = slotId; }
    protected int viewType;
    protected boolean fullScreen;
    public void setViewType(int viewType) { this.viewType = viewType; }
    public void setFullScreen(boolean fullScreen) { this.fullScreen = fullScreen; }
}
