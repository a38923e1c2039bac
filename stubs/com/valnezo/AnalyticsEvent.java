// Stand-in for the mediation SDK's core analytics event.
package com.valnezo;

import org.json.JSONObject;

public class AnalyticsEvent {
    private final EventType eventType;
    private final JSONObject data;
    private final long timestamp;
    private final int eventId;

    public AnalyticsEvent(EventType eventType, JSONObject data) {
        this.eventId = eventType != null ? eventType.getId() : -1;
        this.eventType = eventType;
        this.data = data != null ? data : new JSONObject();
        this.timestamp = System.currentTimeMillis();
    }

    public AnalyticsEvent(int eventId, long timestamp, JSONObject data) {
        this.eventId = eventId;
        this.eventType = null;
        this.data = data != null ? data : new JSONObject();
        this.timestamp = timestamp;
    }

    public int getEventId() { return eventId; }
    public int getId() { return eventId; }
    public EventType getEventType() { return eventType; }
    public JSONObject getData() { return data; }
    public long getTimestamp() { return timestamp; }
}
