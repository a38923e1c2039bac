// Stand-in for the Pangle ad SDK class AdLogRequest: a log request whose JSON body its callback fills.
package com.bytedance.sdk.openadsdk.core.log.request;

public class AdLogRequest {
    public AdLogRequest() {
    }
    public AdLogRequest setUniqueKey(String p0) { this.vUniqueKey = p0; return this; }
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
}
