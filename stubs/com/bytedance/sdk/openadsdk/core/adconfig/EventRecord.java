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
    public static void reportEvent(com.bytedance.sdk.openadsdk.core.adconfig.EventRecord eventRecord) {}
    public void setErrorCode(int errorCode) { this.vErrorCode = errorCode; }
    public void setErrorMsg(String errorMsg) { this.vErrorMsg = errorMsg; }
    public void setExtra(org.json.JSONObject extra) { this.vExtra = extra; }
    private int vErrorCode;
    private String vErrorMsg;
    private org.json.JSONObject vExtra;
}
