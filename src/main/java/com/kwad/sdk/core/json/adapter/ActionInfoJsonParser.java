/*
 * Converts an ActionInfo to and from a JSONObject for the JsonConverter interface. parseJson and
 * toJson cast the model and hand it to the private readJson and writeJson, which map one string
 * field and one int field to keys decoded at run time by decrypt_string.decrypt. An actionType of
 * 0 left out on write reads back as 0, because optInt falls back to 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.model.ActionInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActionInfoJsonParser implements JsonConverter {
    /**
     * With a null object nothing is touched. Otherwise both fields are overwritten, so a missing
     * key gives url the empty string from optString and gives actionType 0.
     */
    private static void readJson(ActionInfo actionInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        actionInfo.url = json.optString(decrypt_string.decrypt(new int[]{58412, 92, 77, 85, 64, 67, 77, 72}));
        // optString returns the text of JSONObject.NULL for JSON nulls; replace it with the default
        if (JSONObject.NULL.toString().equals(actionInfo.url)) {
            actionInfo.url = decrypt_string.decrypt(new int[]{33704});
        }
        actionInfo.actionType = json.optInt(decrypt_string.decrypt(new int[]{59306, 203, 201, 222, 195, 197, 196, 254, 211, 218, 207}));
    }

    // Null, default and zero values are left out of the output.
    private static JSONObject writeJson(ActionInfo actionInfo, JSONObject json) {
        // When the caller passes an object, it is filled in place. A key it already holds stays
        // there when the matching field is skipped.
        if (json == null) {
            json = new JSONObject();
        }
        String url = actionInfo.url;
        if (!(url == null || url.equals(decrypt_string.decrypt(new int[]{52061})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{63970, 146, 131, 155, 142, 141, 131, 134}), url);
        }
        int actionType = actionInfo.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{47356, 157, 159, 136, 149, 147, 146, 168, 133, 140, 153}), actionType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A model of any other class throws ClassCastException here.
        ActionInfo actionInfo = (ActionInfo) jsonModel;
        readJson(actionInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        ActionInfo actionInfo = (ActionInfo) jsonModel;
        return writeJson(actionInfo, json);
    }
}
