/*
 * Converts an ActivityInfo to and from a JSONObject holding two int fields, each stored under a
 * key built by decrypt_string.decrypt. parseJson and toJson cast the generic JsonModel to
 * ActivityInfo and pass it to the private static reader and writer, so a model of any other type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActivityInfoHolder implements JsonConverter {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        final ActivityInfo js = (ActivityInfo) instance;
        readFields(js, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        final ActivityInfo instance = (ActivityInfo) model;
        return writeFields(instance, json);
    }

    private static void readFields(ActivityInfo instance, JSONObject json) {
        // A null source leaves both fields at their current values; they are not reset.
        if (json == null) return;
        // optInt yields 0 when the key is absent or not numeric, and 0 is the value writeFields
        // leaves out, so an absent field is still absent after a read followed by a write.
        instance.actTypeId = json.optInt(
                decrypt_string.decrypt(new int[]{12202, 203, 201, 222, 254, 211, 218, 207, 227, 206}));
        instance.sceneTypeId = json.optInt(
                decrypt_string.decrypt(new int[]{49417, 122, 106, 108, 103, 108, 93, 112, 121, 108, 64, 109}));
    }

    private static JSONObject writeFields(ActivityInfo instance, JSONObject json) {
        if (json == null) json = new JSONObject();
        if (instance.actTypeId != 0) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{26706, 51, 49, 38, 6, 43, 34, 55, 27, 54}),
                    instance.actTypeId);
        }
        if (instance.sceneTypeId != 0) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{54167, 228, 244, 242, 249, 242, 195, 238, 231, 242, 222, 243}),
                    instance.sceneTypeId);
        }
        return json;
    }
}
