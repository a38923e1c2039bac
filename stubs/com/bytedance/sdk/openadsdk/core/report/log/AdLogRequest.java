// Stand-in for the Pangle ad SDK class AdLogRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.report.log;

public class AdLogRequest {
    public AdLogRequest() {
    }
    public Object setTag(String p0) { this.vTag = p0; return null; }
    private String vTag;
}
