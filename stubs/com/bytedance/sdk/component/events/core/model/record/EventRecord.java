// Stand-in for the Pangle SDK's EventRecord.
package com.bytedance.sdk.component.events.core.model.record;

public class EventRecord {
    private byte sourceType;

    private byte recordType;

    public EventRecord(String a0, org.json.JSONObject a1) {
    }

    public EventRecord() {
    }

    public void setRecordType(byte a0) {
        this.recordType = a0;
    }

    public void setSourceType(byte a0) {
        this.sourceType = a0;
    }
}
