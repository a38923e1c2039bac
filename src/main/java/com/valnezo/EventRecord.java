/*
 * Holds one event's tracker reference, name, count, status, data text and sent flag, all set once
 * by the constructor and returned unchanged by getters.
 */
package com.valnezo;

public class EventRecord {

    /**
     * Only the reference is final. The CacheFile passed in is stored as is, not copied.
     */
    private final CacheFile eventsTracker;
    private final String eventName;
    private final int eventCount;
    private final int status;
    private final String eventData;
    private final boolean sent;

    /**
     * Arguments put sent before data, unlike the field order. No value is checked, so nulls are
     * stored as given.
     */
    public EventRecord(CacheFile eventsTracker, String eventName, int eventCount, int status, boolean sent, String data) {
        this.eventsTracker = eventsTracker;
        this.eventName = eventName;
        this.eventCount = eventCount;
        this.status = status;
        this.eventData = data;
        this.sent = sent;

    }

    public int getEventCount() {
        return eventCount;
    }

    public CacheFile getEventsTracker() {
        return eventsTracker;
    }

    public int getStatus() {
        return status;
    }

    public String getEventData() {
        return eventData;
    }

    public String getEventName() {
        return eventName;
    }

    public boolean isSent() {
        return sent;
    }
}
