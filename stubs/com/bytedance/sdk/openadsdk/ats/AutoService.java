// Stand-in for the Pangle ad SDK class AutoService (members from its callers).
package com.bytedance.sdk.openadsdk.ats;

public class AutoService {
    public AutoService() {
    }
    public static com.bytedance.sdk.openadsdk.core.action.ReportSwitch get(Class<com.bytedance.sdk.openadsdk.core.action.ReportSwitch> p0) { return null; }
}
