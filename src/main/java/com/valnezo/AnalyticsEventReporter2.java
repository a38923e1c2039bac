/*
 * Builds parameter maps for start, error, duration and message events, and hands each one, with
 * its AdEvent type, to the ManagerState given at construction. Start events pass a null parameter
 * map, while the others pass a fresh HashMap with one or two entries.
 */
package com.valnezo;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEventReporter2 {
    private final ManagerState reporter;

    public AnalyticsEventReporter2(ManagerState reporter) {
        this.reporter = reporter;
    }

    public void sendStartEvent() {
        reporter.sendEvent(AdEvent.START, null);
    }

    public void sendErrorEvent(int errorCode, final String error) {
        Map<String, Object> errorParams = new HashMap<>();
        // The numeric code and the text are stored under two separate keys in the same map.
        errorParams.put(decrypt_string.decrypt(new int[]{3650, 39, 48, 48, 45, 48, 1, 45, 38, 39}), errorCode);
        errorParams.put(decrypt_string.decrypt(new int[]{20249, 107, 124, 120, 106, 118, 119}), error);
        reporter.sendEvent(AdEvent.ERROR, errorParams);
    }

    public void sendDurationEvent(long duration) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[]{12389, 1, 16, 23, 4, 17, 12, 10, 11}), duration);
        reporter.sendEvent(AdEvent.DURATION, params);
    }

    public void sendMessageEvent(String event, String message) {
        Map<String, Object> params = new HashMap<>();
        // The message parameter is one string made of event, a fixed separator and message, so
        // both travel under a single key.
        String msg = event + decrypt_string.decrypt(new int[]{10133, 233}) + message;
        params.put(decrypt_string.decrypt(new int[]{41034, 47, 50, 62, 123}), msg);
        reporter.sendEvent(AdEvent.MESSAGE, params);
    }
}
