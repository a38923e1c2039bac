// Stand-in for the Pangle ad SDK class ActionConfig (members from its callers).
package com.bytedance.adsdk.ugeno.animation;

public class ActionConfig {
    public ActionConfig() {
    }
    public String getType() { return null; }
}
