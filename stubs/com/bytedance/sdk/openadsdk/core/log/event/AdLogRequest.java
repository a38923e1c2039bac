// Stand-in for the Pangle ad SDK class AdLogRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.log.event;

public class AdLogRequest {
    public AdLogRequest() {
    }
    public void onBuild(org.json.JSONObject p0) {}
    public Object setTag(String p0) { this.vTag = p0; return null; }
    public Object setUniqueKey(Object p0) { this.vUniqueKey = p0; return null; }
    private String vTag;
    private Object vUniqueKey;
}
