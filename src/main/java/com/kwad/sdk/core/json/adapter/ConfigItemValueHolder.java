/*
 * Reads and writes the minInterval and maxInterval ints of a JsonConfigItem.TimeIntervalConfig.
 * parseJson and toJson cast the model and delegate to private static helpers. Unlike the
 * converters that skip zero values, this writer emits both keys every time.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.config.item.JsonConfigItem;

import org.json.JSONObject;

public final class ConfigItemValueHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsObj) {
        readTimeIntervalConfig((JsonConfigItem.TimeIntervalConfig) model, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsArg) {
        return writeTimeIntervalConfig((JsonConfigItem.TimeIntervalConfig) model, jsArg);
    }

    private static void readTimeIntervalConfig(JsonConfigItem.TimeIntervalConfig holder, JSONObject json) {
        if (json == null) return;
        // A missing or non-numeric key falls back to a default. That default is made by decoding a
        // string and boxing it with new Integer, which throws NumberFormatException if the decoded
        // text is not an integer; optInt then unboxes it.
        holder.minInterval = json.optInt(decrypt_string.decrypt(new int[]{4680, 32, 39, 58, 33, 50, 39, 38, 60, 41, 36, 27, 32, 39, 63, 12, 61, 58, 41, 60, 33, 39, 38}), new Integer(decrypt_string.decrypt(new int[]{23140, 85, 92, 84, 84, 84, 84})));
        holder.maxInterval = json.optInt(decrypt_string.decrypt(new int[]{61039, 25, 10, 29, 27, 6, 12, 14, 3, 60, 7, 0, 24, 43, 26, 29, 14, 27, 6, 0, 1}), new Integer(decrypt_string.decrypt(new int[]{14003, 138, 131, 131, 131, 131})));
    }

    private static JSONObject writeTimeIntervalConfig(JsonConfigItem.TimeIntervalConfig holder, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Both values are written unconditionally, so an interval of 0 survives a round trip
        // instead of coming back as the read default.
        com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{40522, 34, 37, 56, 35, 48, 37, 36, 62, 43, 38, 25, 34, 37, 61, 14, 63, 56, 43, 62, 35, 37, 36}), holder.minInterval);
        com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54541, 123, 104, 127, 121, 100, 110, 108, 97, 94, 101, 98, 122, 73, 120, 127, 108, 121, 100, 98, 99}), holder.maxInterval);
        return json;
    }
}
