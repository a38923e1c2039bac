/*
 * Converts a CommercialLogModel to and from a flat JSON object holding its thirteen status, url,
 * identifier, name, time, install and error fields. parseJson and toJson cast the model and
 * forward to readFields and writeFields, and each key is decoded per call from its own int array.
 * Reading overwrites all thirteen fields. Writing emits only ints and longs that are non-zero, and
 * strings that are non-null and differ from a decoded sentinel.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.commercial.report.CommercialLogModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((CommercialLogModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((CommercialLogModel) jsonModel, jSONObject);
    }

    /**
     * Does nothing for a null object. Otherwise every field is replaced, including those whose
     * keys are absent: these become 0, 0L or optString's empty string.
     */
    private static void readFields(CommercialLogModel commercialLogModel, JSONObject jSONObject) {
        if (jSONObject != null) {
            commercialLogModel.status = jSONObject.optInt(decrypt_string.decrypt(new int[]{48849, 162, 165, 176, 165, 164, 162}));
            commercialLogModel.url = jSONObject.optString(decrypt_string.decrypt(new int[]{5090, 151, 144, 142}));
            // optString returns the text of JSONObject.NULL.toString() for a JSON null. Any value
            // equal to that text is replaced by one decoded fallback, and all six string fields in
            // this method use the same fallback array.
            if (JSONObject.NULL.toString().equals(commercialLogModel.url)) {
                commercialLogModel.url = decrypt_string.decrypt(new int[]{5565});
            }
            commercialLogModel.packageName = jSONObject.optString(decrypt_string.decrypt(new int[]{64449, 180, 179, 173, 158, 169, 174, 178, 181}));
            if (JSONObject.NULL.toString().equals(commercialLogModel.packageName)) {
                commercialLogModel.packageName = decrypt_string.decrypt(new int[]{5565});
            }
            commercialLogModel.downloadId = jSONObject.optString(decrypt_string.decrypt(new int[]{14972, 24, 19, 11, 18, 16, 19, 29, 24, 35, 21, 24}));
            if (JSONObject.NULL.toString().equals(commercialLogModel.downloadId)) {
                commercialLogModel.downloadId = decrypt_string.decrypt(new int[]{5565});
            }
            commercialLogModel.taskId = jSONObject.optString(decrypt_string.decrypt(new int[]{8400, 177, 160, 187, 143, 160, 177, 179, 187, 177, 183, 181}));
            if (JSONObject.NULL.toString().equals(commercialLogModel.taskId)) {
                commercialLogModel.taskId = decrypt_string.decrypt(new int[]{5565});
            }
            commercialLogModel.fileName = jSONObject.optString(decrypt_string.decrypt(new int[]{46863, 110, 127, 100, 80, 97, 110, 98, 106}));
            if (JSONObject.NULL.toString().equals(commercialLogModel.fileName)) {
                commercialLogModel.fileName = decrypt_string.decrypt(new int[]{5565});
            }
            // The three time fields are read with optLong, so a value such as 1700000000000 is
            // kept whole, where optInt would not fit it. A missing value becomes 0L.
            commercialLogModel.startTime = jSONObject.optLong(decrypt_string.decrypt(new int[]{58777, 248, 233, 242, 198, 234, 240, 227, 252}));
            commercialLogModel.downloadTime = jSONObject.optLong(decrypt_string.decrypt(new int[]{17162, 110, 101, 125, 100, 102, 101, 107, 110, 85, 126, 99, 103, 111}));
            commercialLogModel.endTime = jSONObject.optLong(decrypt_string.decrypt(new int[]{40003, 34, 51, 40, 28, 32, 54, 49, 28, 48, 42, 57, 38}));
            // installType, installStatus and errorCode are plain ints that default to 0 when
            // absent or non-numeric, and a fractional number is truncated.
            commercialLogModel.installType = jSONObject.optInt(decrypt_string.decrypt(new int[]{28928, 97, 112, 107, 95, 105, 110, 115, 116, 97, 108, 108, 95, 116, 121, 112, 101}));
            commercialLogModel.installStatus = jSONObject.optInt(decrypt_string.decrypt(new int[]{34019, 130, 147, 136, 188, 138, 141, 144, 151, 130, 143, 143, 188, 144, 140, 150, 145, 128, 134}));
            commercialLogModel.errorCode = jSONObject.optInt(decrypt_string.decrypt(new int[]{33807, 106, 125, 125, 96, 125, 80, 108, 96, 107, 106}));
            commercialLogModel.errorMsg = jSONObject.optString(decrypt_string.decrypt(new int[]{43306, 79, 88, 88, 69, 88, 117, 71, 89, 77}));
            if (JSONObject.NULL.toString().equals(commercialLogModel.errorMsg)) {
                commercialLogModel.errorMsg = decrypt_string.decrypt(new int[]{5565});
            }
        }
    }

    /**
     * Starts from the caller's object or a new one, adds each field that holds a value and returns
     * that same object. Keys in a supplied object that are not written here are left untouched.
     */
    private static JSONObject writeFields(CommercialLogModel commercialLogModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is treated as unset and omitted. readFields turns the absent key back into
        // 0, so a 0 survives a round trip.
        int i = commercialLogModel.status;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{28940, 127, 120, 109, 120, 121, 127}), i);
        }
        String str = commercialLogModel.url;
        // Strings are written only when non-null and not equal to the decoded sentinel. The
        // comparison uses equals, so it is exact and case-sensitive.
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{62701})))) {
            str = commercialLogModel.url;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{28571, 238, 233, 247}), str);
        }
        str = commercialLogModel.packageName;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{62701})))) {
            str = commercialLogModel.packageName;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{58937, 76, 75, 85, 102, 81, 86, 74, 77}), str);
        }
        str = commercialLogModel.downloadId;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{62701})))) {
            str = commercialLogModel.downloadId;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{45235, 215, 220, 196, 221, 223, 220, 210, 215, 236, 218, 215}), str);
        }
        str = commercialLogModel.taskId;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{62701})))) {
            str = commercialLogModel.taskId;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{42361, 24, 9, 18, 38, 9, 24, 26, 18, 24, 30, 28}), str);
        }
        str = commercialLogModel.fileName;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{62701})))) {
            str = commercialLogModel.fileName;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{57472, 225, 240, 235, 223, 238, 225, 237, 229}), str);
        }
        // The longs are compared with 0. A startTime of 0 is omitted, while a startTime of 1500 is
        // written as a long value.
        long j = commercialLogModel.startTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{10419, 210, 195, 216, 236, 192, 218, 201, 214}), j);
        }
        j = commercialLogModel.downloadTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{46371, 71, 76, 84, 77, 79, 76, 66, 71, 124, 87, 74, 78, 70}), j);
        }
        j = commercialLogModel.endTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{27077, 164, 181, 174, 154, 166, 176, 183, 154, 182, 172, 191, 160}), j);
        }
        int i2 = commercialLogModel.installType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{40666, 187, 170, 177, 133, 179, 180, 169, 174, 187, 182, 182, 133, 174, 163, 170, 191}), i2);
        }
        i2 = commercialLogModel.installStatus;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{59508, 21, 4, 31, 43, 29, 26, 7, 0, 21, 24, 24, 43, 7, 27, 1, 6, 23, 17}), i2);
        }
        i2 = commercialLogModel.errorCode;
        // A non-zero errorCode is written whether positive or negative. For example, -1 is emitted
        // and 0 is dropped.
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{23150, 11, 28, 28, 1, 28, 49, 13, 1, 10, 11}), i2);
        }
        str = commercialLogModel.errorMsg;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{62701})))) {
            str = commercialLogModel.errorMsg;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{45551, 138, 157, 157, 128, 157, 176, 130, 156, 136}), str);
        }
        // Returns the object even when no field qualified, in which case it carries only the keys
        // it already had.
        return jSONObject;
    }
}
