// Stand-in for the Pangle event log's record loaded from an event table: stamped with its record and source types.
package com.bytedance.sdk.component.events.core.model.record;

import org.json.JSONObject;

public class EventRecord extends com.bytedance.sdk.component.payload.json.EventRecord {
    private byte sourceType;

    private byte recordType;

    public EventRecord(String eventId, JSONObject json) {
        super(eventId, json);
    }

    public void setRecordType(byte recordType) {
        this.recordType = recordType;
    }

    public void setSourceType(byte sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public byte getType() {
        return recordType;
    }

    @Override
    public byte getSubType() {
        return sourceType;
    }
}
