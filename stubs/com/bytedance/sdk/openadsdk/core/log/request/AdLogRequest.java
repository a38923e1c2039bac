// Stand-in for the Pangle ad SDK class AdLogRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.log.request;

public class AdLogRequest {
    public AdLogRequest() {
    }
    public Object setUniqueKey(String p0) { this.vUniqueKey = p0; return null; }
    private String vUniqueKey;
}
