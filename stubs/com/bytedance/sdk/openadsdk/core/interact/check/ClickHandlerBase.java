// Stand-in for the Pangle ad SDK class ClickHandlerBase (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact.check;

public class ClickHandlerBase {
    public ClickHandlerBase() {
    }
    public boolean check(java.util.Map<String, Object> p0) { return false; }
    public boolean execute(java.util.Map<String, Object> p0) { return false; }
}
