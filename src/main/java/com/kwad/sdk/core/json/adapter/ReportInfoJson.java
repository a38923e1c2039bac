/*
 * Carries one string field of a ReportModel, content, between the model and a JSONObject through
 * the cast-and-delegate pair parseJson and toJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportInfoJson implements JsonConverter {

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseReportInfoFields((ReportModel)jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildReportInfoJson((ReportModel)jsonModel, jsonObject);
    }

    private static void parseReportInfoFields(ReportModel reportModel, JSONObject jsonObject) {
        // A null input leaves content unchanged.
        if (jsonObject == null) {
            return;
        }
        reportModel.content = jsonObject.optString(decrypt_string.decrypt(new int[]{63528
                , 68, 71, 79
        }));
        // A JSON null reads back as the text "null", which is swapped for a fallback.
        if (JSONObject.NULL.toString().equals(reportModel.content)) {
            reportModel.content = decrypt_string.decrypt(new int[]{59930
            });
        }
    }

    private static JSONObject buildReportInfoJson(ReportModel reportModel, JSONObject jsonObject) {
        // Fills and returns the given object, or a new one if none is passed.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String content = reportModel.content;
        // content is written only when it is non-null and differs from a fixed sentinel string;
        // otherwise the key is absent.
        if (content != null && !content.equals(decrypt_string.decrypt(new int[]{6113
        }))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{36300
                    , 160, 163, 171
            }), reportModel.content);
        }
        return jsonObject;
    }
}
