/*
 * Converts an AdMatrixInfo.ShakeInfo to and from a JSONObject: two strings (title and subtitle),
 * two ints (acceleration and componentIndex) and a boolean (clickDisabled). The JsonConverter
 * methods cast the model and call static helpers that keep no state. Reading assigns every field
 * from opt* defaults. Writing omits values that match those defaults (null or empty-equivalent
 * strings, zero ints, false), so the reader rebuilds the same numbers and flag from a sparse
 * object.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException unless the model is an AdMatrixInfo.ShakeInfo.
        fillFromJson((AdMatrixInfo.ShakeInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdMatrixInfo.ShakeInfo) jsonModel, json);
    }

    /**
     * A null json returns without touching the model. Otherwise all five fields are overwritten,
     * with absent keys giving empty strings, 0 or false.
     */
    private static void fillFromJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        shakeInfo.title = json.optString(decrypt_string.decrypt(new int[]{8702 , 138 , 151 , 138 , 146 , 155}));
        // optString returns the text "null" for a JSON null. That text is replaced by the
        // fallback, and subtitle is handled the same way.
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = decrypt_string.decrypt(new int[]{64344});
        }
        shakeInfo.subtitle = json.optString(decrypt_string.decrypt(new int[]{17855 , 204 , 202 , 221 , 203 , 214 , 203 , 211 , 218}));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = decrypt_string.decrypt(new int[]{64344});
        }
        shakeInfo.acceleration = json.optInt(decrypt_string.decrypt(new int[]{20800 , 33 , 35 , 35 , 37 , 44 , 37 , 50 , 33 , 52 , 41 , 47 , 46}));
        // optBoolean gives false when the key is missing or the value is not a boolean.
        shakeInfo.clickDisabled = json.optBoolean(decrypt_string.decrypt(new int[]{49074 , 209 , 222 , 219 , 209 , 217 , 246 , 219 , 193 , 211 , 208 , 222 , 215 , 214}));
        // A missing key gives componentIndex 0, the same value as an explicit 0.
        shakeInfo.componentIndex = json.optInt(decrypt_string.decrypt(new int[]{31408 , 211 , 223 , 221 , 192 , 223 , 222 , 213 , 222 , 196 , 249 , 222 , 212 , 213 , 200}));
    }

    /**
     * Reuses the caller's object when it is not null, and returns the object it filled.
     */
    private static JSONObject buildJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are written only when they are non-null and not equal to the one-element
        // comparison value.
        if (shakeInfo.title != null && !shakeInfo.title.equals(decrypt_string.decrypt(new int[]{31943}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{59736 , 44 , 49 , 44 , 52 , 61}), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals(decrypt_string.decrypt(new int[]{31943}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{4508 , 239 , 233 , 254 , 232 , 245 , 232 , 240 , 249}), shakeInfo.subtitle);
        }
        int acceleration = shakeInfo.acceleration;
        // acceleration 0 is not stored, since the reader's optInt returns 0 for the missing key
        // anyway.
        if (acceleration != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{45140 , 53 , 55 , 55 , 49 , 56 , 49 , 38 , 53 , 32 , 61 , 59 , 58}), acceleration);
        }
        boolean clickDisabled = shakeInfo.clickDisabled;
        // Only true is written. A false flag adds no key, and optBoolean turns that absence back
        // into false.
        if (clickDisabled) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{62874 , 249 , 246 , 243 , 249 , 241 , 222 , 243 , 233 , 251 , 248 , 246 , 255 , 254}), clickDisabled);
        }
        int componentIndex = shakeInfo.componentIndex;
        // componentIndex 0 is left out like the other ints, so index 0 is rebuilt from the missing
        // key rather than stored.
        if (componentIndex != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{45993 , 202 , 198 , 196 , 217 , 198 , 199 , 204 , 199 , 221 , 224 , 199 , 205 , 204 , 209}), componentIndex);
        }
        return json;
    }
}
