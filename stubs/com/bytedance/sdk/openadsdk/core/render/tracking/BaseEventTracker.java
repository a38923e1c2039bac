// Stand-in for the Pangle ad SDK class BaseEventTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.tracking;

public class BaseEventTracker extends BaseTracker {
    protected com.bytedance.sdk.openadsdk.core.adconfig.EventData2 eventData;
    public BaseEventTracker() {
    }
    public boolean execute(java.util.Map<String, Object> triggerParams) { return false; }
}
