// Stand-in for the Pangle ad SDK class EventRecord (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class EventRecord {
    public EventRecord() {
    }
    public Object getDuration() { return null; }
    public Object getEndTime() { return null; }
    public Object getStartTime() { return null; }
    public Object getStatus() { return null; }
    public Object getTimestamp() { return null; }
    public static void reportEvent(com.bytedance.sdk.openadsdk.core.adconfig.EventRecord p0) {}
    public void setErrorCode(int p0) { this.vErrorCode = p0; }
    public void setErrorMsg(String p0) { this.vErrorMsg = p0; }
    public void setExtra(org.json.JSONObject p0) { this.vExtra = p0; }
    private int vErrorCode;
    private String vErrorMsg;
    private org.json.JSONObject vExtra;
}
