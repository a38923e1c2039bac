// Stand-in for the Pangle ad SDK class ActionRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.control;

public class ActionRenderer {
    public ActionRenderer() {
    }
}
