/*
 * Maps a ViewRect to and from a JSONObject: double x and y plus int width and height, each under a
 * key decoded at run time by decrypt_string.decrypt. parseJson and toJson cast the model and
 * delegate to readJson and writeJson, which skip zero values on output.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.ViewRect;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ViewRectJsonParser implements JsonConverter {
    private static void readJson(ViewRect viewRect, JSONObject json) {
        if (json == null) {
            return;
        }
        // Unlike optInt, optDouble gives NaN rather than 0 when the key is missing or not numeric,
        // so an absent coordinate reads back as NaN.
        viewRect.x = json.optDouble(decrypt_string.decrypt(new int[]{10710, 174}));
        viewRect.y = json.optDouble(decrypt_string.decrypt(new int[]{24680, 17}));
        // optInt truncates fractions, so a width of 120.6 reads as 120, and a missing size gives
        // 0.
        viewRect.width = json.optInt(decrypt_string.decrypt(new int[]{49925, 114, 108, 97, 113, 109}));
        viewRect.height = json.optInt(decrypt_string.decrypt(new int[]{39411, 155, 150, 154, 148, 155, 135}));
    }

    // Zero values are left out of the output.
    private static JSONObject writeJson(ViewRect viewRect, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        double x = viewRect.x;
        // Both 0.0 and -0.0 compare equal to zero here and are skipped. NaN is unequal to 0.0, so
        // it goes on to putValue.
        if (x != 0.0d) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{64585, 49}), x);
        }
        double y = viewRect.y;
        if (y != 0.0d) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{42865, 8}), y);
        }
        int width = viewRect.width;
        if (width != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{18515, 36, 58, 55, 39, 59}), width);
        }
        int height = viewRect.height;
        if (height != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{36751, 231, 234, 230, 232, 231, 251}), height);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for a model that is not a ViewRect.
        ViewRect viewRect = (ViewRect) jsonModel;
        readJson(viewRect, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        ViewRect viewRect = (ViewRect) jsonModel;
        return writeJson(viewRect, json);
    }
}
