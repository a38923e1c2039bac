/*
 * Converts an EventStatInfo's eventTime (long) and eventType (int) to and from a JSONObject. It
 * follows the same cast-and-delegate pattern as the other JsonConverter classes in this package.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.cache.stat.model.EventStatInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

public final class EventStatInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsObj) {
        readEventStatInfo((EventStatInfo) model, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsArg) {
        return writeEventStatInfo((EventStatInfo) model, jsArg);
    }

    private static void readEventStatInfo(EventStatInfo model, JSONObject json) {
        if (json == null) return;
        // optLong and optInt give 0 when a key is absent or not numeric, so a partial object
        // leaves the missing fields at 0.
        model.eventTime = json.optLong(decrypt_string.decrypt(new int[]{2640, 60, 49, 35, 36, 3, 56, 63, 39, 4, 57, 61, 53, 35, 36, 49, 61, 32}));
        model.eventType = json.optInt(decrypt_string.decrypt(new int[]{36642, 81, 74, 77, 85, 97, 77, 87, 76, 86}));
    }

    private static JSONObject writeEventStatInfo(EventStatInfo model, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Zero fields are omitted; the reader's 0 default restores them, so an eventTime of 0
        // writes nothing and reads back as 0.
        if (model.eventTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{38463, 83, 94, 76, 75, 108, 87, 80, 72, 107, 86, 82, 90, 76, 75, 94, 82, 79}), model.eventTime);
        }
        if (model.eventType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{63164, 207, 212, 211, 203, 255, 211, 201, 210, 200}), model.eventType);
        }
        return json;
    }
}
