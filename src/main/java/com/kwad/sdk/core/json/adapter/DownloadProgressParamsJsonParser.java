/*
 * Converts the status and progress ints of an AppDownloadHandler.DownloadProgressParams to and
 * from a JSONObject. parseJson and toJson cast the model and delegate to private static helpers.
 * Keys are decoded at each use.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.AppDownloadHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

public final class DownloadProgressParamsJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsObj) {
        readDownloadProgressParams((AppDownloadHandler.DownloadProgressParams) model, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsArg) {
        return writeDownloadProgressParams((AppDownloadHandler.DownloadProgressParams) model, jsArg);
    }

    private static void readDownloadProgressParams(AppDownloadHandler.DownloadProgressParams model, JSONObject json) {
        if (json == null) return;
        // optInt gives 0 for a missing or non-numeric key, which is the same value the writer
        // treats as "leave out".
        model.status = json.optInt(decrypt_string.decrypt(new int[]{27231, 44, 43, 62, 43, 42, 44}));
        model.progress = json.optInt(decrypt_string.decrypt(new int[]{944, 192, 194, 223, 215, 194, 213, 195, 195}));
    }

    private static JSONObject writeDownloadProgressParams(AppDownloadHandler.DownloadProgressParams model, JSONObject json) {
        if (json == null) json = new JSONObject();
        // A zero field is skipped. Because the reader maps an absent key back to 0, zero still
        // round-trips: progress 0 writes no key and parses back as 0.
        if (model.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{43969, 178, 181, 160, 181, 180, 178}), model.status);
        }
        if (model.progress != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{22622, 46, 44, 49, 57, 44, 59, 45, 45}), model.progress);
        }
        return json;
    }
}
