// Stand-in for the Pangle ad SDK class ActionDispatcher (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.interact.action;

public class ActionDispatcher {
    public ActionDispatcher() {
    }
}
