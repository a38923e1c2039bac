// Stand-in for the Pangle ad SDK class EventRecord (members from its callers).
package com.bytedance.sdk.component.log.impl.model.event;

public class EventRecord extends com.bytedance.sdk.component.log.api.CacheEntry {
    public EventRecord() {
    }
    public EventRecord(String p0, org.json.JSONObject p1) {
    }
    public void setAdType(byte p0) { this.vAdType = p0; }
    public void setEncryptType(byte p0) { this.vEncryptType = p0; }
    public void setPriority(byte p0) { this.vPriority = p0; }
    private byte vAdType;
    private byte vEncryptType;
    private byte vPriority;
}
