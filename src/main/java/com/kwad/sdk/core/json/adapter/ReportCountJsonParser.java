/*
 * Converts the two int counters of a ReportCount to and from a JSONObject, with keys decoded at
 * run time by decrypt_string.decrypt. parseJson and toJson cast the model and delegate to readJson
 * and writeJson. The two are symmetric: a counter of 0 is left out on write and reads back as 0,
 * because optInt defaults to 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportEvent.ReportCount;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportCountJsonParser implements JsonConverter {
    private static void readJson(ReportCount reportCount, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both counters are overwritten on every read with a non-null object, so a missing key
        // resets its counter to 0 instead of keeping the old count.
        reportCount.impressionCount = json.optInt(decrypt_string.decrypt(new int[]{43225, 169, 182, 170, 144, 189, 142, 176, 189, 173, 177}));
        reportCount.clickCount = json.optInt(decrypt_string.decrypt(new int[]{47474, 2, 29, 1, 59, 22, 58, 23, 27, 21, 26, 6}));
    }

    // Zero values are left out of the output.
    private static JSONObject writeJson(ReportCount reportCount, JSONObject json) {
        // Keys are added to a passed object. With both counters at 0, the object is returned
        // unchanged.
        if (json == null) {
            json = new JSONObject();
        }
        int impressionCount = reportCount.impressionCount;
        if (impressionCount != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{39405, 157, 130, 158, 164, 137, 186, 132, 137, 153, 133}), impressionCount);
        }
        int clickCount = reportCount.clickCount;
        if (clickCount != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{15691, 59, 36, 56, 2, 47, 3, 46, 34, 44, 35, 63}), clickCount);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for a model of another class.
        ReportCount reportCount = (ReportCount) jsonModel;
        readJson(reportCount, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        ReportCount reportCount = (ReportCount) jsonModel;
        return writeJson(reportCount, json);
    }
}
