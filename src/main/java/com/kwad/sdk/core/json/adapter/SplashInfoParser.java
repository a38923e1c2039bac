/*
 * Converts an AdMatrixInfo.SplashInfo to and from JSON by delegating its single nested interaction
 * block to AdMatrixInfo.AdInteractionInfo. Parsing builds a new AdInteractionInfo, attaches it to
 * the model, and then fills it from the nested object read with optJSONObject. Writing places the
 * model's current interactionInfo under a nested key through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class SplashInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.SplashInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.SplashInfo) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject json) {
        if (json != null) {
            // Each parse replaces any earlier interactionInfo with a fresh instance, whether or
            // not the nested key is present.
            AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
            splashInfo.interactionInfo = adInteractionInfo;
            adInteractionInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{32236, 133, 130, 152, 137, 158, 141, 143, 152, 133, 131, 130, 165, 130, 138, 131})));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = splashInfo.interactionInfo;
        // No guard is applied here, and the nested model is passed as it is to putJsonModel.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, decrypt_string.decrypt(new int[]{41030, 47, 40, 50, 35, 52, 39, 37, 50, 47, 41, 40, 15, 40, 32, 41}), adInteractionInfo);
        return json;
    }
}
