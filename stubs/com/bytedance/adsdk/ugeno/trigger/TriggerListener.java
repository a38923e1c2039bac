// Stand-in for the Pangle SDK's TriggerListener.
package com.bytedance.adsdk.ugeno.trigger;

public interface TriggerListener {
    void onTrigger(com.bytedance.adsdk.ugeno.container.BaseWidget a0, String a1, java.util.List<com.bytedance.adsdk.ugeno.trigger.TriggerConfig.ActionConfig> a2);
}
