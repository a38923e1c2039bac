// Stand-in for the Pangle ad SDK class ReportSwitch (members from its callers).
package com.bytedance.sdk.openadsdk.core.action;

public class ReportSwitch {
    public ReportSwitch() {
    }
    public boolean isEnabled() { return false; }
    public Object report(String event, org.json.JSONObject json, com.bytedance.sdk.openadsdk.core.action.ActionCallback actionCallback) { return null; }
}
