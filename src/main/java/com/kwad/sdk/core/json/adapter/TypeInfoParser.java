/*
 * Converts a TypeInfo's two int fields to and from a JSONObject under decrypted keys. The
 * JsonConverter methods cast the model and delegate to the private static overloads.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.TypeInfoHandler.TypeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TypeInfoParser implements JsonConverter {
    private static void parseJson(TypeInfo typeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for an absent or non-numeric key, which is the same value toJson treats
        // as unset.
        typeInfo.type = json.optInt(decrypt_string.decrypt(new int[]{4715, 31, 18, 27, 14}));
        typeInfo.extraValue = json.optInt(decrypt_string.decrypt(new int[]{10340, 20, 8, 5, 29, 32, 17, 22, 5, 16, 13, 11, 10}));
    }

    /**
     * Fills the given object, or a new one when it is null, and returns it. Each field is written
     * only when it is nonzero, so a 0 round-trips as an absent key.
     */
    private static JSONObject toJson(TypeInfo typeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = typeInfo.type;
        if (type != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{35924, 32, 45, 36, 49}), type);
        }
        int extraValue = typeInfo.extraValue;
        if (extraValue != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{24600, 104, 116, 121, 97, 92, 109, 106, 121, 108, 113, 119, 118}), extraValue);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((TypeInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((TypeInfo) jsonModel, json);
    }
}
