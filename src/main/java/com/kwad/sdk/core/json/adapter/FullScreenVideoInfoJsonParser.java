/*
 * Converts the single boolean of AdInfo.FullScreenVideoInfo, fullScreenEndCardSwitch, to and from
 * a JSONObject through the JsonConverter methods.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullScreenVideoInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel,JSONObject jSONObject) {
        parseFullScreenVideoInfo((AdInfo.FullScreenVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,JSONObject jSONObject) {
        return toFullScreenVideoInfoJson((AdInfo.FullScreenVideoInfo) jsonModel, jSONObject);
    }

    private static void parseFullScreenVideoInfo(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null){
            return;
        }
        // optBoolean gives false for a missing key or a value it cannot read as a boolean, so an
        // absent key turns the switch off.
        fullScreenVideoInfo.fullScreenEndCardSwitch = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{52846, 8, 27, 2, 2, 61, 13, 28, 11, 11, 0, 43, 0, 10, 45, 15, 28, 10, 61, 25, 7, 26, 13, 6}));
    }

    /**
     * Creates a new object when null is passed, and returns whichever object was filled.
     */
    private static JSONObject toFullScreenVideoInfoJson(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean fullScreenEndCardSwitch = fullScreenVideoInfo.fullScreenEndCardSwitch;
        // Only true is written. A true switch adds the key with value true, while false leaves the
        // key out, and reading that output back gives false again through optBoolean's default.
        if (fullScreenEndCardSwitch) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{45229, 203, 216, 193, 193, 254, 206, 223, 200, 200, 195, 232, 195, 201, 238, 204, 223, 201, 254, 218, 196, 217, 206, 197}), fullScreenEndCardSwitch);
        }
        return jSONObject;
    }
}
