// Stand-in for the Pangle ad SDK class AdLogRequest (members from its callers): a log event whose JSON its callback builds before it is logged.
package com.bytedance.sdk.openadsdk.core.log.event;

public class AdLogRequest {
    public AdLogRequest() {
    }
    public void onBuild(org.json.JSONObject jsonObject) {}
    public AdLogRequest setTag(String tag) { this.vTag = tag; return this; }
    public AdLogRequest setLabel(String label) { this.vLabel = label; return this; }
    public AdLogRequest setUniqueKey(Object uniqueKey) { this.vUniqueKey = uniqueKey; return this; }
    public AdLogRequest setJsonBody(Object jsonBody) { this.vJsonBody = jsonBody; return this; }
    public void send(com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback callback) {
        org.json.JSONObject root = new org.json.JSONObject();
        try {
            if (callback != null) {
                callback.onBuild(root);
            }
        } catch (Throwable t) {
            android.util.Log.w("AdLogRequest", String.valueOf(vTag), t);
        }
        com.bytedance.sdk.openadsdk.core.log.AdLogger.logInfo(vTag, vLabel + " " + root);
    }
    private String vTag;
    private String vLabel;
    private Object vUniqueKey;
    private Object vJsonBody;
}
