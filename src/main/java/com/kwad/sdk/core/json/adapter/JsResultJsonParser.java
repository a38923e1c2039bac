/*
 * Reads and writes the amount and status of a JsResult2 model as JSON. The JsonConverter methods
 * cast the model and delegate to static helpers, and each key is decoded from an int array per
 * call.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.AppInfoHandler.JsResult2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsResultJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((JsResult2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JsResult2) jsonModel, jSONObject);
    }

    private static void readFields(JsResult2 jsResult2, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optDouble returns NaN, not 0, when the key is missing or not a number. optInt
            // returns 0 in the same situations.
            jsResult2.amount = jSONObject.optDouble(decrypt_string.decrypt(new int[]{42988, 156, 158, 131, 139, 158, 137, 159, 159}));
            jsResult2.status = jSONObject.optInt(decrypt_string.decrypt(new int[]{52412, 207, 200, 221, 200, 201, 207}));
        }
    }

    private static JSONObject writeFields(JsResult2 jsResult2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        double amount = jsResult2.amount;
        // Only a value equal to 0.0 is skipped, and -0.0 also compares equal to 0.0, so both zeros
        // are left out.
        if (amount != 0.0d) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{39395, 147, 145, 140, 132, 145, 134, 144, 144}), amount);
        }
        int status = jsResult2.status;
        // A status of 0 is omitted, and readFields reads the absent key back as 0.
        if (status != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{30208, 115, 116, 97, 116, 117, 115}), status);
        }
        return jSONObject;
    }
}
