/*
 * Converter that reads the string stored under a key in a JSON object and parses it into an ad
 * event type.
 */
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class ActivityTracker3$4 implements JsonUtils.Converter {
    @Override
    public final Object convert(JSONObject obj, String key) {
        return ActivityTracker3.AdEventType.parse(obj.optString(key));
    }
}
