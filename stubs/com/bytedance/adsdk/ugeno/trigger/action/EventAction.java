// Stand-in for the Pangle SDK's EventAction.
package com.bytedance.adsdk.ugeno.trigger.action;

public class EventAction {
    public EventAction(com.bytedance.adsdk.ugeno.container.BaseWidget a0, String a1, ActionConfig a2) {
    }

    public EventAction() {
    }
}
