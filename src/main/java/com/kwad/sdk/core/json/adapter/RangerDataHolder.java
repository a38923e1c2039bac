/*
 * Maps RangerData to and from org.json objects through a parse and put pair. The fields are a long
 * version, a list of strings, a list of RangerDataItem, a long interval, a double ratio and a list
 * of RangerInfo. Each list is rebuilt from scratch on parse, and each nested element fills itself
 * through its own parseJson. On output the three numeric fields are written only when non-zero,
 * while the three lists are passed on unconditionally.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.ranger.RangerData;
import com.kwad.sdk.ranger.RangerData.RangerDataItem;
import com.kwad.sdk.ranger.model.RangerInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @see RangerData
 */
public final class RangerDataHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((RangerData) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return putFields((RangerData) jsonModel, jsonObject);
    }

    private static void parseFields(RangerData rangerData, JSONObject jsonObject) {
        // A null object leaves every field, the lists included, exactly as it was.
        if (jsonObject == null) {
            return;
        }
        // optLong returns 0 for a missing or non-numeric key, which matches the zero check in
        // putFields.
        rangerData.version = jsonObject.optLong(decrypt_string.decrypt(new int[]{41750, 112, 99, 120, 117, 69, 97, 127, 98, 117, 126}));

        rangerData.stringValues = new ArrayList<>();
        JSONArray stringArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{17934, 123, 124, 98, 66, 103, 125, 122}));
        if (stringArray != null) {
            for (int i = 0; i < stringArray.length(); i++) {
                // Each element must already be a String. A JSON null comes back as JSONObject.NULL
                // and a number as a boxed number, and either one makes this cast throw
                // ClassCastException.
                String val = (String) stringArray.opt(i);
                rangerData.stringValues.add(val);
            }
        }

        // A fresh list is made on every parse, so an absent array leaves it empty rather than
        // holding items from an earlier parse.
        rangerData.dataItems = new ArrayList<>();
        JSONArray itemArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{28429, 108, 110, 121, 78, 98, 99, 107, 100, 106, 65, 100, 126, 121}));

        if (itemArray != null) {

            for (int i = 0; i < itemArray.length(); i++) {
                RangerDataItem rangerDataItem = new RangerDataItem();
                rangerDataItem.parseJson(itemArray.optJSONObject(i));
                rangerData.dataItems.add(rangerDataItem);
            }
        }

        rangerData.interval = jsonObject.optLong(decrypt_string.decrypt(new int[]{45403, 57, 34, 47, 62, 24, 52, 46, 53, 47}));
        // optDouble returns NaN, not 0, when the key is missing or not numeric.
        rangerData.ratio = jsonObject.optDouble(decrypt_string.decrypt(new int[]{11105, 18, 0, 12, 17, 13, 4, 51, 0, 21, 4}));

        rangerData.rangerInfos = new ArrayList<>();
        JSONArray infoArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{27707, 90, 85, 88, 83, 84, 73, 117, 84, 95, 94, 119, 82, 72, 79}));

        if (infoArray != null) {

            for (int i = 0; i < infoArray.length(); i++) {
                RangerInfo rangerInfo = new RangerInfo();
                // Elements that are not objects reach RangerInfo.parseJson as null.
                rangerInfo.parseJson(infoArray.optJSONObject(i));
                rangerData.rangerInfos.add(rangerInfo);
            }
        }

    }


    private static JSONObject putFields(RangerData rangerData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long version = rangerData.version;
        // Example: a version of 0 is omitted here, and parsing that output reads the missing key
        // back as 0, so the round trip keeps the value.
        if (version != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{37581, 171, 184, 163, 174, 158, 186, 164, 185, 174, 165}), version);
        }

        List<String> stringValues = rangerData.stringValues;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{978, 167, 160, 190, 158, 187, 161, 166}), stringValues);

        List<RangerDataItem> dataItems = rangerData.dataItems;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{38705, 80, 82, 69, 114, 94, 95, 87, 88, 86, 125, 88, 66, 69}), dataItems);

        long interval = rangerData.interval;
        if (interval != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{21251, 97, 122, 119, 102, 64, 108, 118, 109, 119}), interval);
        }

        double ratio = rangerData.ratio;
        // The ratio is compared against 0 as a double, so any non-zero ratio, negative ones
        // included, is written.
        if (ratio != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{48329, 186, 168, 164, 185, 165, 172, 155, 168, 189, 172}), ratio);
        }

        List<RangerInfo> rangerInfos = rangerData.rangerInfos;
        // The list is written even when it is null or empty, the same as the other two lists.
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{7829, 244, 251, 246, 253, 250, 231, 219, 250, 241, 240, 217, 252, 230, 225}), rangerInfos);
        return jsonObject;
    }
}
