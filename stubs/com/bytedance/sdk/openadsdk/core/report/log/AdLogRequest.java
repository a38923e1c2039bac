// Stand-in for the Pangle ad SDK class AdLogRequest: a log event whose extra JSON its callback fills before it is logged.
package com.bytedance.sdk.openadsdk.core.report.log;

import org.json.JSONObject;

public class AdLogRequest {
    private String tag;
    private String label;
    private String category;
    private String value;
    private String extValue;
    private JSONObject extra;

    public AdLogRequest() {
    }
    public AdLogRequest setTag(String tag) { this.tag = tag; return this; }
    public AdLogRequest setLabel(String label) { this.label = label; return this; }
    public AdLogRequest setCategory(String category) { this.category = category; return this; }
    public AdLogRequest setValue(String value) { this.value = value; return this; }
    public AdLogRequest setExtValue(String extValue) { this.extValue = extValue; return this; }
    public void send(com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback callback) {
        extra = new JSONObject();
        try {
            if (callback != null) {
                callback.appendParams(extra);
            }
        } catch (Throwable t) {
            android.util.Log.w("AdLogRequest", String.valueOf(tag), t);
        }
        com.bytedance.sdk.openadsdk.core.log.AdLogger.logInfo(tag, label + " " + category + " " + value + " " + extValue + " " + extra);
    }
    public JSONObject getExtra() { return extra; }
}
