/*
 * Converts a draw ad's single forcedWatch flag to and from a JSONObject through the
 * cast-and-delegate pair parseJson and toJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DrawAdInfoJson implements JsonConverter {

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDrawAdFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo)jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDrawAdJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo)jsonModel, jsonObject);
    }

    private static void parseDrawAdFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean yields false for a missing key or a value it cannot read as a boolean, and it
        // also accepts the strings true and false.
        drawAdInfo.forcedWatch = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{36800
                , 166, 175, 178, 163, 165, 164, 151, 161, 180, 163, 168
        }));
    }

    private static JSONObject buildDrawAdJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean forcedWatch = drawAdInfo.forcedWatch;
        // Only true is written. False is omitted and reads back as false, so the round trip keeps
        // the value.
        if (forcedWatch) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{649
                    , 239, 230, 251, 234, 236, 237, 222, 232, 253, 234, 225
            }), forcedWatch);
        }
        return jsonObject;
    }
}
