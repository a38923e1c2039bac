// Stand-in for the Pangle ad SDK class TriggerListener (members from its callers).
package com.bytedance.adsdk.ugeno.trigger;

public class TriggerListener {
    public TriggerListener() {
    }
    public void onTrigger(com.bytedance.adsdk.ugeno.container.BaseWidget p0, String p1, java.util.List<com.bytedance.adsdk.ugeno.trigger.TriggerConfig.ActionConfig> p2) {}
}
