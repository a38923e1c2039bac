/*
 * Converts a FeedInfo by delegating its one nested field, interactionInfo, to that model's own
 * JSON handling under a decoded key.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes the interaction info of {@link AdMatrixInfo.FeedInfo} as JSON.
 */
public final class FeedInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.FeedInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.FeedInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A new AdInteractionInfo replaces any old one whenever the object is non-null. It is
            // given the result of optJSONObject, which is null when the key is missing or does not
            // hold an object.
            feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
            feedInfo.interactionInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{12348, 85, 82, 72, 89, 78, 93, 95, 72, 85, 83, 82, 117, 82, 90, 83})));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // putModel writes the nested model's JSON; no null check is made on interactionInfo here.
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{35071, 150, 145, 139, 154, 141, 158, 156, 139, 150, 144, 145, 182, 145, 153, 144}), feedInfo.interactionInfo);
        return jSONObject;
    }
}
