/*
 * Single-method callback that receives an event name together with a JSON payload.
 */
package com.valnezo;

import org.json.JSONObject;

public interface EventListener2 {
    void onEvent(String event, JSONObject data);
}
