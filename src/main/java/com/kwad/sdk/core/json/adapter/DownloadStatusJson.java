/*
 * Carries a download's status and progress integers between the model and a JSONObject. The public
 * pair casts the JsonModel and calls static helpers. Parsing reads both values with optInt, giving
 * 0 when a key is absent or not numeric, and writing puts each value only when it is nonzero.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.DownloadStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadStatusJson implements JsonConverter {

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseStatusFields((DownloadStatus)jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildStatusJson((DownloadStatus)jsonModel, jsonObject);
    }

    /**
     * Returns without change on a null object, so the model keeps its prior values.
     */
    private static void parseStatusFields(DownloadStatus instance, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        instance.status = jsonObject.optInt(decrypt_string.decrypt(new int[]{5753
                , 10, 13, 24, 13, 12, 10
        }));
        instance.progress = jsonObject.optInt(decrypt_string.decrypt(new int[]{3812
                , 148, 150, 139, 131, 150, 129, 151, 151
        }));
    }

    private static JSONObject buildStatusJson(DownloadStatus instance, JSONObject jsonObject) {
        // Reuses the caller's object, mutating it, or creates one when none is passed.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = instance.status;
        if (status != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{56356
                    , 87, 80, 69, 80, 81, 87
            }), status);
        }
        int progress = instance.progress;
        // A progress of 0 is dropped and rereads as 0; a progress of 42 is written and rereads as
        // 42.
        if (progress != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{52690
                    , 162, 160, 189, 181, 160, 183, 161, 161
            }), progress);
        }
        return jsonObject;
    }
}
