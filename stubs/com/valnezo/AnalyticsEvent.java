// Stand-in for the mediation SDK's core analytics event.
package com.valnezo;

import org.json.JSONObject;

public class AnalyticsEvent {
    private final EventType eventType;
    private final JSONObject data;
    private final long timestamp;

    public AnalyticsEvent(EventType eventType, JSONObject data) {
        this.eventType = eventType;
        this.data = data != null ? data : new JSONObject();
        this.timestamp = System.currentTimeMillis();
    }

    public EventType getEventType() { return eventType; }
    public JSONObject getData() { return data; }
    public long getTimestamp() { return timestamp; }
}
