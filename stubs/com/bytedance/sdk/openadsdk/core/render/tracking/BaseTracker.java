// Stand-in for the Pangle ad SDK class BaseTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.tracking;

public class BaseTracker {
    protected com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo;
    protected android.content.Context context;
    protected String slotId;

    public BaseTracker() {
    }
    public void setSlotId(String slotId) { this.slotId = slotId; }
    public boolean report(java.util.Map<String, Object> map) { return false; }
}
