/*
 * Parsing fills the name from one decoded key, and writing emits the name only when it is set.
 * Each step runs in a private static helper that the two interface methods call after casting.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.webjs.NameJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

/**
 * Maps the name of NameJsHandler.NameParams. The cast rejects any other model type.
 */
public final class NamedItemJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((NameJsHandler.NameParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((NameJsHandler.NameParams) jsonModel, jsonObject);
    }

    private static void parseFields(NameJsHandler.NameParams nameParams, JSONObject jsonObject) {
        // Null input leaves the name unchanged. A missing key makes optString return its empty
        // default, which is then stored.
        if (jsonObject == null) {
            return;
        }
        nameParams.name = jsonObject.optString(decrypt_string.decrypt(new int[]{9417, 167, 168, 164, 172}));
        // The literal text "null" that optString gives for a JSON null is swapped for the decoded
        // sentinel.
        if (JSONObject.NULL.toString().equals(nameParams.name)) {
            nameParams.name = decrypt_string.decrypt(new int[]{61405});
        }
    }

    private static JSONObject toJsonFields(NameJsHandler.NameParams nameParams, JSONObject jsonObject) {
        // Writes into a new object when none is given, else into the caller's, and returns it.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String name = nameParams.name;
        // A null name, or one equal to the decoded sentinel, is skipped, so an unset name adds no
        // key.
        if (name != null && !name.equals(decrypt_string.decrypt(new int[]{10865}))) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{45705, 231, 232, 228, 236}), name);
        }
        return jsonObject;
    }
}
