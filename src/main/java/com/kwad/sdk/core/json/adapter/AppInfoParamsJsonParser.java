/*
 * Converts an AppDownloadHandler.AppInfoParams to and from a JSONObject, covering its two string
 * fields appName and packageName. The JsonConverter entry points parseJson and toJson cast the
 * model and pass it to a private static reader or writer. Each JSON key is produced by
 * decrypt_string.decrypt at the moment it is used, not held in a constant. Reading does nothing
 * when given a null object. Writing fills the object passed in, or a new one when that is null,
 * and returns it.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.AppDownloadHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

public final class AppInfoParamsJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsObj) {
        // The cast throws ClassCastException if any other JsonModel type is passed, so this
        // converter must only be paired with AppInfoParams.
        readAppInfoParams((AppDownloadHandler.AppInfoParams) model, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsArg) {
        return writeAppInfoParams((AppDownloadHandler.AppInfoParams) model, jsArg);
    }

    private static void readAppInfoParams(AppDownloadHandler.AppInfoParams model, JSONObject json) {
        if (json == null) return;
        model.appName = json.optString(decrypt_string.decrypt(new int[]{30937, 184, 169, 178, 140, 171, 181}));
        // optString turns an explicit JSON null into the text "null", so that text is swapped for
        // a decoded fallback and never kept as a real name.
        if (JSONObject.NULL.toString()
                .equals(model.appName)) {
            model.appName = decrypt_string.decrypt(new int[]{16516});
        }
        model.packageName = json.optString(decrypt_string.decrypt(new int[]{21755, 139, 154, 152, 144, 154, 156, 158, 181, 154, 150, 158}));
        if (JSONObject.NULL.toString()
                .equals(model.packageName)) {
            model.packageName = decrypt_string.decrypt(new int[]{16516});
        }
    }

    private static JSONObject writeAppInfoParams(AppDownloadHandler.AppInfoParams model, JSONObject json) {
        if (json == null) json = new JSONObject();
        // A string is written only when it is non-null and differs from a decoded sentinel;
        // otherwise its key is left out of the output entirely.
        if (model.appName != null
                && !model.appName.equals(decrypt_string.decrypt(new int[]{3201}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{59201, 32, 49, 42, 20, 51, 45}), model.appName);
        }
        if (model.packageName != null
                && !model.packageName.equals(decrypt_string.decrypt(new int[]{3201}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{33097, 57, 40, 42, 34, 40, 46, 44, 7, 40, 36, 44}), model.packageName);
        }
        return json;
    }
}
