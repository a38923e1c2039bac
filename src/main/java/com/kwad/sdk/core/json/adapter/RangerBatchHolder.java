/*
 * Converts RangerBatch models to and from org.json objects. parseJson and toJson cast the generic
 * JsonModel and pass it to the static parseFields and putFields, which read or write one integer
 * count and one list of KeyValueInfo entries. Every key is built at call time by
 * decrypt_string.decrypt from an int array. A zero count is left out on output, and a missing
 * count reads back as zero, so both sides treat zero and absent as the same value.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.ranger.batch.model.RangerBatch;
import com.kwad.sdk.ranger.batch.model.KeyValueInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @see RangerBatch
 */
public final class RangerBatchHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if a model of another type is passed; toJson below
        // has the same requirement.
        parseFields((RangerBatch) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return putFields((RangerBatch) jsonModel, jsonObject);
    }

    private static void parseFields(RangerBatch rangerBatch, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rangerBatch.count = jsonObject.optInt(decrypt_string.decrypt(new int[]{11254, 144, 131, 152, 149, 169, 132, 151, 130, 159, 153, 169, 149, 153, 131, 152, 130}));

        // The list is replaced before the array is looked up. After any parse with a non-null
        // object it is therefore empty, never stale, when the array is absent.
        rangerBatch.keyValueInfos = new ArrayList<>();
        JSONArray infoArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{39835, 253, 238, 245, 248, 196, 237, 250, 247, 238, 254, 232}));
        if (infoArray != null) {

            for (int i = 0; i < infoArray.length(); i++) {
                KeyValueInfo keyValueInfo = new KeyValueInfo();
                // optJSONObject yields null for an element that is not an object, and that null is
                // passed straight to KeyValueInfo.parseJson.
                keyValueInfo.parseJson(infoArray.optJSONObject(i));
                rangerBatch.keyValueInfos.add(keyValueInfo);
            }
        }


    }


    private static JSONObject putFields(RangerBatch rangerBatch, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        int val = rangerBatch.count;
        if (val != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{22784, 102, 117, 110, 99, 95, 114, 97, 116, 105, 111, 95, 99, 111, 117, 110, 116}), val);
        }

        List<KeyValueInfo> list = rangerBatch.keyValueInfos;
        // Unlike count, the list is handed to putValue with no null or empty check.
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{50338, 196, 215, 204, 193, 253, 212, 195, 206, 215, 199, 209}), list);

        return jsonObject;
    }
}
