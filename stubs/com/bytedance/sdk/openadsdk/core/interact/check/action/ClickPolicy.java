// Stand-in for the Pangle ad SDK class ClickPolicy (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact.check.action;

public class ClickPolicy {
    public ClickPolicy() {
    }
    public boolean isAllowed() { return false; }
    public boolean isBlocked() { return false; }
}
