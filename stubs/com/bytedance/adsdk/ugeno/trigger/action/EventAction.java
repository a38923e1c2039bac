// Stand-in for the Pangle ad SDK class EventAction (members from its callers).
package com.bytedance.adsdk.ugeno.trigger.action;

public class EventAction {
    public EventAction() {
    }
    public EventAction(com.bytedance.adsdk.ugeno.container.BaseWidget p0, String p1, com.bytedance.adsdk.ugeno.trigger.action.ActionConfig p2) {
    }
}
