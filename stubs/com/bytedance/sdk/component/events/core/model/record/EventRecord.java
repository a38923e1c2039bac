// Stand-in for the Pangle event log's record loaded from an event table: stamped with its record and source types, the flags and priority that make a record's kind.
package com.bytedance.sdk.component.events.core.model.record;

import org.json.JSONObject;

public class EventRecord extends com.bytedance.sdk.component.payload.json.EventRecord {
    public EventRecord(String eventId, JSONObject json) {
        super(eventId, json);
    }

    public void setRecordType(byte recordType) {
        setFlags(recordType);
    }

    public void setSourceType(byte sourceType) {
        setPriority(sourceType);
    }
}
