// Stand-in for the Pangle SDK's EventRecord.
package com.bytedance.sdk.component.net.exec.event.model;

public class EventRecord {
    public EventRecord(Object a0, org.json.JSONObject a1) {
    }

    public EventRecord() {
    }
}
