/*
 * Converts JsHandlerModels.JsHandlerResult to and from JSON: a boolean, a string, an int and a
 * nested WebViewExtraInfo. The nested model parses itself from a sub-object and is written back
 * through JsonUtils.putJsonModel. Default values (false, 0, null or a fixed string) are left out
 * on write, while the nested model is always put.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.JsHandlerModels;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.data.model.WebViewExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerResultJsonParser implements JsonConverter {
    private static void fillFromJson(JsHandlerModels.JsHandlerResult jsHandlerResult, JSONObject json) {
        if (json != null) {
            // optBoolean and optInt give false and 0 for a missing key. These match the values
            // toJson leaves out, so an omitted key reads back as the default.
            jsHandlerResult.flag = json.optBoolean(decrypt_string.decrypt(new int[]{64204, 175, 160, 165, 175, 167, 141, 175, 184, 165, 163, 162, 142, 185, 184, 184, 163, 162}));
            jsHandlerResult.text = json.optString(decrypt_string.decrypt(new int[]{36270, 207, 202, 250, 203, 195, 222, 194, 207, 218, 203}));
            // Only the text of a JSON null is replaced. The field itself is not null after
            // optString.
            if (JSONObject.NULL.toString().equals(jsHandlerResult.text)) {
                jsHandlerResult.text = decrypt_string.decrypt(new int[]{39886});
            }
            jsHandlerResult.value = json.optInt(decrypt_string.decrypt(new int[]{26229, 20, 7, 16, 20}));
            // A new WebViewExtraInfo is created on every parse, replacing any earlier one.
            // optJSONObject hands over null when the key is missing or is not an object.
            jsHandlerResult.extraInfo = new WebViewExtraInfo();
            jsHandlerResult.extraInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{53365, 25, 26, 18, 37, 20, 7, 20, 24})));
        }
    }

    private static JSONObject writeToJson(JsHandlerModels.JsHandlerResult jsHandlerResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (jsHandlerResult.flag) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{14483, 240, 255, 250, 240, 248, 210, 240, 231, 250, 252, 253, 209, 230, 231, 231, 252, 253}), jsHandlerResult.flag);
        }
        if (!(jsHandlerResult.text == null || jsHandlerResult.text.equals(decrypt_string.decrypt(new int[]{60012})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{36731, 26, 31, 47, 30, 22, 11, 23, 26, 15, 30}), jsHandlerResult.text);
        }
        if (jsHandlerResult.value != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{10340, 5, 22, 1, 5}), jsHandlerResult.value);
        }
        // Written without a guard, unlike the three fields above.
        JsonUtils.putJsonModel(json, decrypt_string.decrypt(new int[]{15044, 168, 171, 163, 148, 165, 182, 165, 169}), jsHandlerResult.extraInfo);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((JsHandlerModels.JsHandlerResult) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((JsHandlerModels.JsHandlerResult) jsonModel, json);
    }
}
