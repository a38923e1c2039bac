/*
 * Maps a report result's integer code and message string to and from a JSONObject, with parseJson
 * and toJson casting the model and delegating to static helpers. Default values are left out on
 * write, and a JSON null message is turned into a fixed fallback on read.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.result.ReportResult;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdReportHolder implements JsonConverter {

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseResultFields((ReportResult)jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildResultJson((ReportResult)jsonModel, jsonObject);
    }

    private static void parseResultFields(ReportResult reportResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        reportResult.code = jsonObject.optInt(decrypt_string.decrypt(new int[]{44130
                , 1, 13, 6, 7
        }));
        reportResult.msg = jsonObject.optString(decrypt_string.decrypt(new int[]{61097
                , 196, 218, 206
        }));
        // optString renders a JSON null as the text "null", which equals
        // JSONObject.NULL.toString(). That case is swapped for a fallback rather than kept as a
        // literal word.
        if (JSONObject.NULL.toString().equals(reportResult.msg)) {
            reportResult.msg = decrypt_string.decrypt(new int[]{19438
            });
        }
    }

    private static JSONObject buildResultJson(ReportResult reportResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int code = reportResult.code;
        // Code 0 is skipped. Because optInt returns 0 for a missing key, it still reads back as 0.
        if (code != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{26588
                    , 191, 179, 184, 185
            }), code);
        }
        String msg = reportResult.msg;
        // The message is written only when it is non-null and differs from a fixed string.
        if (msg != null && !msg.equals(decrypt_string.decrypt(new int[]{54832
        }))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{35180
                    , 1, 31, 11
            }), reportResult.msg);
        }
        return jsonObject;
    }
}
