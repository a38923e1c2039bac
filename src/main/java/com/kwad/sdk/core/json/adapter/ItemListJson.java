/*
 * Converts a UsageBatch's list of UsageRecord entries to and from one JSON array inside a
 * JSONObject. Parsing builds a fresh list and passes each array element to UsageRecord.parseJson.
 * Writing puts the whole list under one key.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report.UsageBatch;
import com.kwad.sdk.report.UsageRecord;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemListJson implements JsonConverter {

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseItemListFields((UsageBatch)jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildItemListJson((UsageBatch)jsonModel, jsonObject);
    }

    private static void parseItemListFields(UsageBatch usageBatch, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced before the array lookup, so a missing key leaves an empty list and
        // any prior records are dropped.
        usageBatch.records = new ArrayList<>();
        JSONArray recordArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{17068
                , 193, 195, 194, 197, 216, 195, 222, 243, 197, 194, 202, 195, 243, 192, 197, 223, 216
        }));
        if (recordArray != null) {
            for (int i = 0; i < recordArray.length(); i++) {
                UsageRecord usageRecord = new UsageRecord();
                // optJSONObject gives null for an element that is not an object. The new record is
                // still added, so the list length always equals the array length.
                usageRecord.parseJson(recordArray.optJSONObject(i));
                usageBatch.records.add(usageRecord);
            }
        }
    }

    private static JSONObject buildItemListJson(UsageBatch usageBatch, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The records list is put every time, whatever its size.
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{41256
                , 69, 71, 70, 65, 92, 71, 90, 119, 65, 70, 78, 71, 119, 68, 65, 91, 92
        }), usageBatch.records);
        return jsonObject;
    }
}
