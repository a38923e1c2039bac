// Stand-in for the Pangle ad SDK class AdLogRequest: a log request whose JSON body its callback fills.
package com.bytedance.sdk.openadsdk.core.log.request;

public class AdLogRequest {
    public AdLogRequest() {
    }
    public AdLogRequest setUniqueKey(String uniqueKey) { this.vUniqueKey = uniqueKey; return this; }
    public AdLogRequest setAdKey(String adKey) { this.vAdKey = adKey; return this; }
    public AdLogRequest setTarget(String target) { this.vTarget = target; return this; }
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
    public AdLogRequest setPath(String path) { this.vPath = path; return this; }
    public AdLogRequest setMethod(String method) { this.vMethod = method; return this; }
    public AdLogRequest setBody(Object body) { this.vBody = body; return this; }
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
    public AdLogRequest setTag(String tag) { this.vTag = tag; return this; }
    public AdLogRequest setMaterial(String material) { this.vMaterial = material; return this; }
    public AdLogRequest setLabel(String label) { this.vTarget = label; return this; }
    private String vTag;
    private String vMaterial;
}
