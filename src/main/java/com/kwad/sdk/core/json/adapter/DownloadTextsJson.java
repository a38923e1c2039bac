/*
 * Moves three text labels of a download prompt between the model and a JSONObject. parseJson and
 * toJson cast to DownloadTexts and delegate to private static helpers that follow one pattern per
 * field. Each field is read with optString and a JSON null is mapped to a fallback. On write, a
 * string goes out only if it is non-null and differs from a fixed sentinel. Every field is handled
 * the same way, so adding one means repeating that read, null check and guarded write.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadTextsJson implements JsonConverter {

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDownloadTextFields((AdMatrixInfo.DownloadTexts)jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDownloadTextJson((AdMatrixInfo.DownloadTexts)jsonModel, jsonObject);
    }

    private static void parseDownloadTextFields(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns an empty string when the key is missing, so once jsonObject is
        // non-null an existing value is always overwritten.
        downloadTexts.adActionDescription = jsonObject.optString(decrypt_string.decrypt(new int[]{53872
                , 17, 20, 49, 19, 4, 25, 31, 30, 52, 21, 3, 19, 2, 25, 0, 4, 25, 31, 30
        }));
        // A JSON null and a literal "null" string both come back as the text "null", and either is
        // replaced with a fallback.
        if (JSONObject.NULL.toString().equals(downloadTexts.adActionDescription)) {
            downloadTexts.adActionDescription = decrypt_string.decrypt(new int[]{3231});
        }
        downloadTexts.installAppLabel = jsonObject.optString(decrypt_string.decrypt(new int[]{29267
                , 58, 61, 32, 39, 50, 63, 63, 18, 35, 35, 31, 50, 49, 54, 63
        }));
        if (JSONObject.NULL.toString().equals(downloadTexts.installAppLabel)) {
            downloadTexts.installAppLabel = decrypt_string.decrypt(new int[]{3231});
        }
        downloadTexts.openAppLabel = jsonObject.optString(decrypt_string.decrypt(new int[]{55430
                , 233, 246, 227, 232, 199, 246, 246, 202, 231, 228, 227, 234
        }));
        if (JSONObject.NULL.toString().equals(downloadTexts.openAppLabel)) {
            downloadTexts.openAppLabel = decrypt_string.decrypt(new int[]{3231});
        }
    }

    private static JSONObject buildDownloadTextJson(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jsonObject) {
        // Writes into and returns the given object, or a new one if null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String adActionDescription = downloadTexts.adActionDescription;
        // Skips null values and values equal to the sentinel. Each of the three fields has its own
        // guard, so any subset of keys may appear in the output.
        if (adActionDescription != null && !adActionDescription.equals(decrypt_string.decrypt(new int[]{34086
        }))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{38070
                    , 215, 210, 247, 213, 194, 223, 217, 216, 242, 211, 197, 213, 196, 223, 198, 194, 223, 217, 216
            }), downloadTexts.adActionDescription);
        }
        String installAppLabel = downloadTexts.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals(decrypt_string.decrypt(new int[]{34086
        }))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{31417
                    , 208, 215, 202, 205, 216, 213, 213, 248, 201, 201, 245, 216, 219, 220, 213
            }), downloadTexts.installAppLabel);
        }
        String openAppLabel = downloadTexts.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals(decrypt_string.decrypt(new int[]{34086
        }))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{25361
                    , 126, 97, 116, 127, 80, 97, 97, 93, 112, 115, 116, 125
            }), downloadTexts.openAppLabel);
        }
        return jsonObject;
    }
}
