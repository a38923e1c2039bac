/*
 * Copies crash report fields between a CrashModel and a JSONObject. parseJson fills two int fields
 * and six string fields from keys that decrypt_string decodes on every call, and toJson writes
 * them into a given or new object. Reading swaps any string whose text equals
 * JSONObject.NULL.toString() for a decoded fallback. Writing leaves out ints equal to zero and
 * strings that are null or equal a decoded sentinel, so unset fields add no keys.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.CrashModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes the fields of a {@link CrashModel} as JSON.
 */
public final class CrashInfoJsonParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a CrashModel.
        readFields((CrashModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The caller gets back the same instance it passed in, or a new one when it passed null.
        return writeFields((CrashModel) jsonModel, jSONObject);
    }

    private static void readFields(CrashModel crashModel, JSONObject jSONObject) {
        // A null object leaves every field of the model as it was rather than resetting it.
        if (jSONObject != null) {
            // optInt yields 0 for a missing or non-numeric key, and 0 is also the value
            // writeFields treats as unset, so such a field survives a round trip unchanged.
            crashModel.errorType = jSONObject.optInt(decrypt_string.decrypt(new int[]{60955, 125, 110, 117, 120, 72, 108, 114, 111, 120, 115}));
            crashModel.logTag = jSONObject.optString(decrypt_string.decrypt(new int[]{59533, 224, 228, 227, 222, 233, 230, 219, 232, 255, 254, 228, 226, 227}));
            // optString renders a JSON null as the text of JSONObject.NULL, so this check swaps
            // that text for the decoded fallback; a missing key is not caught here, since
            // optString then returns its own default.
            if (JSONObject.NULL.toString().equals(crashModel.logTag)) {
                crashModel.logTag = decrypt_string.decrypt(new int[]{22570});
            }
            // uploadState follows the same zero-default rule as errorType.
            crashModel.uploadState = jSONObject.optInt(decrypt_string.decrypt(new int[]{321, 50, 37, 42, 21, 56, 49, 36}));
            // Each string field from here on repeats the read-then-replace step used for logTag,
            // in the same order that writeFields emits them.
            crashModel.stackTrace = jSONObject.optString(decrypt_string.decrypt(new int[]{20875, 230, 239, 190, 221, 188}));
            if (JSONObject.NULL.toString().equals(crashModel.stackTrace)) {
                crashModel.stackTrace = decrypt_string.decrypt(new int[]{22570});
            }
            crashModel.threadName = jSONObject.optString(decrypt_string.decrypt(new int[]{54458, 215, 222, 143, 236, 130}));
            if (JSONObject.NULL.toString().equals(crashModel.threadName)) {
                crashModel.threadName = decrypt_string.decrypt(new int[]{22570});
            }
            crashModel.version = jSONObject.optString(decrypt_string.decrypt(new int[]{41802, 60, 47, 56, 57, 35, 37, 36}));
            if (JSONObject.NULL.toString().equals(crashModel.version)) {
                crashModel.version = decrypt_string.decrypt(new int[]{22570});
            }
            crashModel.exceptionClass = jSONObject.optString(decrypt_string.decrypt(new int[]{64718, 184, 249, 155, 188, 162}));
            if (JSONObject.NULL.toString().equals(crashModel.exceptionClass)) {
                crashModel.exceptionClass = decrypt_string.decrypt(new int[]{22570});
            }
            crashModel.exceptionMessage = jSONObject.optString(decrypt_string.decrypt(new int[]{45075, 101, 43, 70, 97, 127}));
            if (JSONObject.NULL.toString().equals(crashModel.exceptionMessage)) {
                crashModel.exceptionMessage = decrypt_string.decrypt(new int[]{22570});
            }
        }
    }

    private static JSONObject writeFields(CrashModel crashModel, JSONObject jSONObject) {
        // A null target gets a fresh object, so the method never returns null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = crashModel.errorType;
        // Zero is skipped, so a model with errorType 0 produces no key and reads back as 0 through
        // optInt.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{50871, 209, 194, 217, 212, 228, 192, 222, 195, 212, 223}), i);
        }
        String str = crashModel.logTag;
        // A string is written only when it is non-null and not equal to the decoded sentinel; for
        // example, a null stackTrace and a sentinel-valued one both produce no key.
        if (str != null && !str.equals(decrypt_string.decrypt(new int[]{18866}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{44661, 24, 28, 27, 38, 17, 30, 35, 16, 7, 6, 28, 26, 27}), crashModel.logTag);
        }
        int i2 = crashModel.uploadState;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{58082, 145, 134, 137, 182, 155, 146, 135}), i2);
        }
        String str2 = crashModel.stackTrace;
        if (str2 != null && !str2.equals(decrypt_string.decrypt(new int[]{18866}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{30484, 121, 112, 33, 66, 35}), crashModel.stackTrace);
        }
        String str3 = crashModel.threadName;
        if (str3 != null && !str3.equals(decrypt_string.decrypt(new int[]{18866}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{14687, 50, 59, 106, 9, 103}), crashModel.threadName);
        }
        String str4 = crashModel.version;
        if (str4 != null && !str4.equals(decrypt_string.decrypt(new int[]{18866}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{50141, 171, 184, 175, 174, 180, 178, 179}), crashModel.version);
        }
        String str5 = crashModel.exceptionClass;
        if (str5 != null && !str5.equals(decrypt_string.decrypt(new int[]{18866}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{8125, 203, 138, 232, 207, 209}), crashModel.exceptionClass);
        }
        String str6 = crashModel.exceptionMessage;
        if (str6 != null && !str6.equals(decrypt_string.decrypt(new int[]{18866}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{36410, 76, 2, 111, 72, 86}), crashModel.exceptionMessage);
        }
        return jSONObject;
    }
}
