/*
 * Carries the single playableExtraData string of AdJsHandlerInfo between the model and a
 * JSONObject. The JsonConverter methods cast their argument and forward to static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.ad.AdJsHandlerInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayableExtraDataHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readJson((AdJsHandlerInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((AdJsHandlerInfo) jsonModel, json);
    }

    private static void readJson(AdJsHandlerInfo adJsHandlerInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adJsHandlerInfo.playableExtraData = json.optString(decrypt_string.decrypt(new int[]{62790, 54, 42, 39, 63, 39, 36, 42, 35, 3, 62, 50, 52, 39, 2, 39, 50, 39}));
        // For a JSON null, optString returns the text of JSONObject.NULL. That text is swapped for
        // a value decrypted from a single-element array instead of being stored as a real string.
        if (JSONObject.NULL.toString().equals(adJsHandlerInfo.playableExtraData)) {
            adJsHandlerInfo.playableExtraData = decrypt_string.decrypt(new int[]{56160});
        }
    }

    private static JSONObject writeJson(AdJsHandlerInfo adJsHandlerInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String playableExtraData = adJsHandlerInfo.playableExtraData;
        // The string is written only when it is non-null and differs from the value decrypted
        // here, so either case adds no entry.
        if (playableExtraData != null && !playableExtraData.equals(decrypt_string.decrypt(new int[]{61117}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{57257, 217, 197, 200, 208, 200, 203, 197, 204, 236, 209, 221, 219, 200, 237, 200, 221, 200}), playableExtraData);
        }
        return json;
    }
}
