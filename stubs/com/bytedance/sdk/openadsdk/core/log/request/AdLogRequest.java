// Stand-in for the Pangle ad SDK class AdLogRequest: a log request whose JSON body its callback fills.
package com.bytedance.sdk.openadsdk.core.log.request;

public class AdLogRequest {
    public AdLogRequest() {
    }
    public AdLogRequest setUniqueKey(String p0) { this.vUniqueKey = p0; return this; }
    public AdLogRequest setAdKey(String p0) { this.vAdKey = p0; return this; }
    public AdLogRequest setTarget(String p0) { this.vTarget = p0; return this; }
    // Fills the request's JSON through the callback and logs it.
    public void send(com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback callback) {
        org.json.JSONObject root = new org.json.JSONObject();
        try {
            if (callback != null) {
                callback.fill(root);
            }
        } catch (Throwable t) {
            android.util.Log.w("AdLogRequest", String.valueOf(vTarget), t);
        }
        com.bytedance.sdk.openadsdk.core.log.AdLogger.logInfo(vAdKey, vTarget + " " + root);
    }
    private String vAdKey;
    private String vTarget;
    public AdLogRequest setPath(String p0) { this.vPath = p0; return this; }
    public AdLogRequest setMethod(String p0) { this.vMethod = p0; return this; }
    public AdLogRequest setBody(Object p0) { this.vBody = p0; return this; }
    public void execute(com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback callback) {
        org.json.JSONObject root = new org.json.JSONObject();
        try {
            if (callback != null) {
                callback.onResult(root);
            }
        } catch (Throwable t) {
            android.util.Log.w("AdLogRequest", String.valueOf(vPath), t);
        }
    }
    private String vUniqueKey;
    private String vPath;
    private String vMethod;
    private Object vBody;
    public AdLogRequest setTag(String p0) { this.vTag = p0; return this; }
    public AdLogRequest setMaterial(String p0) { this.vMaterial = p0; return this; }
    public AdLogRequest setLabel(String p0) { this.vTarget = p0; return this; }
    private String vTag;
    private String vMaterial;
}
