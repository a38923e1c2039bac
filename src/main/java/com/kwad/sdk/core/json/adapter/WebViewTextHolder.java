/*
 * Converts the single text field of a WebViewTextModel to and from one JSON string key, using the
 * same pattern as the error message in PageErrorHolder.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebViewTextModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewTextHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model that is not a WebViewTextModel fails here with ClassCastException.
        readWebViewFields((WebViewTextModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeWebViewFields((WebViewTextModel) jsonModel, jSONObject);
    }

    private static void readWebViewFields(WebViewTextModel webViewTextModel, JSONObject jSONObject) {
        if (jSONObject != null) {
            webViewTextModel.text = jSONObject.optString(decrypt_string.decrypt(new int[]{25895, 75, 70, 73, 67, 78, 73, 64, 119, 70, 64, 66, 114, 85, 75}));
            // A value equal to the printed text of JSONObject.NULL, which optString can return for
            // a JSON null, is swapped for the decoded fallback constant. This way the model does
            // not carry that text.
            if (JSONObject.NULL.toString().equals(webViewTextModel.text)) {
                webViewTextModel.text = decrypt_string.decrypt(new int[]{48141});
            }
        }
    }

    private static JSONObject writeWebViewFields(WebViewTextModel webViewTextModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With a null argument a fresh object is created and returned.
            jSONObject = new JSONObject();
        }
        String str = webViewTextModel.text;
        // The text is written only when it is non-null and not equal to the decoded constant
        // compared here. The null check comes first, so equals is never called on a null
        // reference.
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{22339})))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{9451, 135, 138, 133, 143, 130, 133, 140, 187, 138, 140, 142, 190, 153, 135}), webViewTextModel.text);
        }
        return jSONObject;
    }
}
