// Stand-in for the Pangle ad SDK class EventRecord (members from its callers): the event log's record of a key and its JSON, with the ad type (the record's flags) and encrypt type.
package com.bytedance.sdk.component.log.impl.model.event;

public class EventRecord extends com.bytedance.sdk.component.payload.json.EventRecord implements com.bytedance.sdk.component.log.api.CacheEntry {
    public EventRecord(String tag, org.json.JSONObject json) {
        super(tag, json);
    }
    public void setAdType(byte adType) { setFlags(adType); }
    public void setEncryptType(byte encryptType) { this.vEncryptType = encryptType; }
    private byte vEncryptType;
}
