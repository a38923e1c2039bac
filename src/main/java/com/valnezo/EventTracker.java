/*
 * Turns report calls into events sent to a ManagerState. Each method builds a new map, adds a
 * timestamp and an optional message under keys from decrypt_string.decrypt, merges any caller
 * data, and passes the map to sendEvent with its own AdEvent type. Nothing is kept between calls
 * except the sink.
 */
package com.valnezo;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    /**
     * Receives every event; set in the constructor and never replaced.
     */
    private final ManagerState sink;

    public EventTracker(ManagerState sink) {
        this.sink = sink;
    }

    public void reportStart() {
        // START always carries an empty, mutable map rather than null.
        sink.sendEvent(AdEvent.START, new HashMap<String, Object>());
    }

    public void reportTimestamp(long timestamp) {
        Map<String, Object> data = new HashMap<>();
        data.put(decrypt_string.decrypt(new int[]{47724, 8, 25, 30, 13, 24, 5, 3, 2}), timestamp);
        sink.sendEvent(AdEvent.TIMESTAMP, data);
    }

    public void reportMessage(String message) {
        Map<String, Object> data = new HashMap<>();
        // A null or empty message is left out, so the event then carries an empty map.
        if (!TextUtils.isEmpty(message)) {
            data.put(decrypt_string.decrypt(new int[]{55629, 63, 40, 44, 62, 34, 35}), message);
        }
        sink.sendEvent(AdEvent.MESSAGE, data);
    }

    public void reportData(Map<String, Object> data) {
        Map<String, Object> eventData = new HashMap<>();
        // Caller data is copied, so later changes to the caller's map don't alter the sent
        // payload; a null or empty map gives an empty payload.
        if ( data != null && !data.isEmpty()) {
            eventData.putAll(data);
        }

        sink.sendEvent(AdEvent.DATA, eventData);
    }

    public void reportDataWithTime(Map<String, Object> data, long timestamp) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(decrypt_string.decrypt(new int[]{36391, 67, 82, 85, 70, 83, 78, 72, 73}), timestamp);
        if ( data != null && !data.isEmpty()) {
            // putAll runs after the timestamp is stored, so a caller entry under the timestamp's
            // key replaces it.
            eventData.putAll(data);
        }

        sink.sendEvent(AdEvent.DATA_WITH_TIME, eventData);
    }

    public void reportDataWithTimeAndMessage(Map<String, Object> data, long timestamp, String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(decrypt_string.decrypt(new int[]{10215, 131, 146, 149, 134, 147, 142, 136, 137}), timestamp);

        if (!TextUtils.isEmpty(message)) {
            eventData.put(decrypt_string.decrypt(new int[]{7828, 230, 241, 245, 231, 251, 250}), message);
        }

        // Caller data is merged last, so it can override both the timestamp and the message
        // entries.
        if ( data != null && !data.isEmpty()) {
            eventData.putAll(data);
        }

        sink.sendEvent(AdEvent.DATA_WITH_TIME_AND_MESSAGE, eventData);
    }

    /**
     * Builds the same payload as reportDataWithTime but sends it under AdEvent.TIMED_DATA.
     */
    public void reportTimedData(Map<String, Object> data, long timestamp) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(decrypt_string.decrypt(new int[]{29824, 228, 245, 242, 225, 244, 233, 239, 238}), timestamp);

        if ( data != null && !data.isEmpty()) {
            eventData.putAll(data);
        }

        sink.sendEvent(AdEvent.TIMED_DATA, eventData);
    }

}
