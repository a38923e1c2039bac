/*
 * Reads and writes the single nested MonitorConfig held by a MonitorInfo2. parseJson and toJson
 * cast the JsonModel and delegate to static helpers. Reading parses the config from its own nested
 * JSON object, and writing stores it back under a key from decrypt_string.decrypt.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorInfo2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MonitorInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        final MonitorInfo2 js = (MonitorInfo2) instance;
        readFields(js, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        final MonitorInfo2 instance = (MonitorInfo2) model;
        return writeFields(instance, json);
    }

    private static void readFields(MonitorInfo2 instance, JSONObject json) {
        if (json == null) return;
        {
            // On a non-null read a new MonitorConfig is created and assigned, so the previous
            // config object is replaced rather than updated in place; it is assigned even when
            // optJSONObject finds no object under the key.
            MonitorConfig jsObject = new MonitorConfig();
            jsObject.parseJson(json.optJSONObject(
                    decrypt_string.decrypt(new int[]{59600, 178, 188, 191, 179, 187, 147, 191, 190, 182, 185, 183})));
            instance.monitorConfig = jsObject;
        }
    }

    private static JSONObject writeFields(MonitorInfo2 instance, JSONObject json) {
        if (json == null) json = new JSONObject();
        JsonUtils.putModel(json,
                decrypt_string.decrypt(new int[]{35824, 146, 156, 159, 147, 155, 179, 159, 158, 150, 153, 151}),
                instance.monitorConfig);
        return json;
    }
}
