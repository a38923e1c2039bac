// Stand-in for the Pangle ad SDK class EventRecord (members from its callers): the event log's record of a key and its JSON, with the ad type (the record's flags) and encrypt type.
package com.bytedance.sdk.component.log.impl.model.event;

public class EventRecord extends com.bytedance.sdk.component.payload.json.EventRecord implements com.bytedance.sdk.component.log.api.CacheEntry {
    public EventRecord(String p0, org.json.JSONObject p1) {
        super(p0, p1);
    }
    public void setAdType(byte p0) { setFlags(p0); }
    public void setEncryptType(byte p0) { this.vEncryptType = p0; }
    private byte vEncryptType;
}
