// Stand-in for the Pangle ad SDK class BaseActionHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact.check.action;

public class BaseActionHandler extends com.bytedance.sdk.openadsdk.core.interact.check.ClickHandlerBase {
    public BaseActionHandler() {
    }
    public boolean execute(java.util.Map<String, Object> map) { return false; }
}
