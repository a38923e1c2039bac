/*
 * Converts AdMatrixInfo.NeoVideoInfo to and from JSON. The only content it handles is one nested
 * AdInteractionInfo object, stored under a key built by decrypt_string.decrypt. The public
 * JsonConverter methods cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NeoVideoInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseNeoVideoInfo((AdMatrixInfo.NeoVideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toNeoVideoJson((AdMatrixInfo.NeoVideoInfo) jsonModel, json);
    }

    private static void parseNeoVideoInfo(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json != null) {
            // A fresh AdInteractionInfo replaces any previous one and is attached to neoVideoInfo
            // before it is parsed. optJSONObject hands its parseJson null when the key is missing
            // or does not hold an object.
            AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
            neoVideoInfo.interactionInfo = adInteractionInfo;
            adInteractionInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{61260, 37, 34, 56, 41, 62, 45, 47, 56, 37, 35, 34, 5, 34, 42, 35})));
        }
    }

    private static JSONObject toNeoVideoJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = neoVideoInfo.interactionInfo;
        // The nested model is written here with no null check, unlike the flag and number fields
        // in the neighbouring converters.
        JsonUtils.putJsonModel(json, decrypt_string.decrypt(new int[]{51664, 185, 190, 164, 181, 162, 177, 179, 164, 185, 191, 190, 153, 190, 182, 191}), adInteractionInfo);
        return json;
    }
}
