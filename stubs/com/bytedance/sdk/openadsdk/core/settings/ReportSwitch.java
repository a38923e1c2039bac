// Stand-in for the Pangle ad SDK class ReportSwitch (members from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public class ReportSwitch {
    public ReportSwitch() {
    }
    public boolean isEnabled() { return false; }
}
