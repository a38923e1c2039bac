package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

/**
 * Listener invoked when an event is received.
 */
public interface EventListener2 {
    /**
     * Receives the event's JSON payload each time an event arrives.
     */
    void onEventReceived(JSONObject payload);
}
