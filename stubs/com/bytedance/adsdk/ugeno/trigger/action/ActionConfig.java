// Stand-in for the Pangle ad SDK class ActionConfig (members from its callers).
package com.bytedance.adsdk.ugeno.trigger.action;

public class ActionConfig {
    public ActionConfig() {
    }
}
