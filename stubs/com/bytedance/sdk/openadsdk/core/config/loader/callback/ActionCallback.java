// Stand-in for the Pangle ad SDK class ActionCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.config.loader.callback;

public class ActionCallback {
    public ActionCallback() {
    }
    public boolean onAction(java.util.Map<String, Object> extraParams) { return false; }
}
