/*
 * Reads and writes a PackageInfo's single package name field in a JSONObject under a decrypted
 * key. The JsonConverter methods cast the model and delegate to the private static overloads.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.model.PackageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageInfoParser implements JsonConverter {
    private static void parseJson(PackageInfo packageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // An absent key yields an empty string. A JSON null arrives as the text "null", which is
        // replaced by a fixed decrypted value.
        packageInfo.packageName = json.optString(decrypt_string.decrypt(new int[]{4452, 20, 5, 7, 15, 5, 3, 1, 42, 5, 9, 1}));
        if (JSONObject.NULL.toString().equals(packageInfo.packageName)) {
            packageInfo.packageName = decrypt_string.decrypt(new int[]{30040});
        }
    }

    private static JSONObject toJson(PackageInfo packageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String packageName = packageInfo.packageName;
        // The name is written only when it is non-null and differs from the decrypted sentinel.
        // The method returns the given object, or a new one when that was null.
        if (packageName != null && !packageName.equals(decrypt_string.decrypt(new int[]{23800}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{11269, 117, 100, 102, 110, 100, 98, 96, 75, 100, 104, 96}), packageName);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((PackageInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((PackageInfo) jsonModel, json);
    }
}
