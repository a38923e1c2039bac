/*
 * Maps ViewVisibilityParams.visibility to and from a single int key of a JSONObject. parseJson
 * reads it with optInt, so a missing or non-numeric value gives 0, and toJson writes it only when
 * it is non-zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.ViewVisibilityHandler.ViewVisibilityParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VisibilityParamsCodec implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        ViewVisibilityParams params = (ViewVisibilityParams) jsonModel;
        if (jsonObject == null) {
            return;
        }
        {
            // A double such as 8.0 is narrowed to 8, and numeric text is parsed.
            params.visibility = jsonObject.optInt(decrypt_string.decrypt(new int[]{56953,15,16,10,16,27,16,21,16,13,0}));
        }

    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        ViewVisibilityParams params = (ViewVisibilityParams) jsonModel;
        if (null == jsonObject) {
            jsonObject = new JSONObject();
        }
        {
            int visibility = params.visibility;
            // Zero is never written, yet reading the result back still gives 0 through optInt's
            // default, so the value round-trips.
            if (visibility != 0) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{4425,63,32,58,32,43,32,37,32,61,48}), visibility);
            }
        }

        return jsonObject;
    }
}
