/*
 * Converts AdMatrixInfo.FullScreenInfo to and from JSON. Its only handled field is a nested
 * AdMatrixInfo.AdInteractionInfo, which is read from and written to its own sub-object.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullScreenInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel,JSONObject jSONObject) {
        parseFullScreenInfo((AdMatrixInfo.FullScreenInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the record unchanged. Otherwise interactionInfo is always replaced by a
     * new instance, even when the key is absent, and in that case optJSONObject passes null to its
     * parseJson.
     */
    private static void parseFullScreenInfo(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null){
            return;
        }
        fullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{60244, 61, 58, 32, 49, 38, 53, 55, 32, 61, 59, 58, 29, 58, 50, 59})));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,JSONObject jSONObject) {
        return toFullScreenInfoJson((AdMatrixInfo.FullScreenInfo) jsonModel, jSONObject);
    }

    private static JSONObject toFullScreenInfoJson(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model goes through JsonUtils.putJsonModel, unlike the plain numbers and
        // strings that the other parsers write with putValue.
        JsonUtils.putJsonModel(jSONObject, decrypt_string.decrypt(new int[]{1031, 110, 105, 115, 98, 117, 102, 100, 115, 110, 104, 105, 78, 105, 97, 104}), fullScreenInfo.interactionInfo);
        return jSONObject;
    }
}
