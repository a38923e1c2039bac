package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Converts SDKInitMsg to and from JSON. initStatus always has a value on both sides; the other
 * numeric fields are treated as unset when zero.
 */
public final class SDKInitMsgConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((SDKInitMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SDKInitMsg) jsonModel, jSONObject);
    }

    private static void readFields(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        // A null source leaves the whole message unchanged, with no default initStatus applied.
        if (jSONObject != null) {
            // Both time values read as 0 when missing, which matches the write side omitting
            // zeros.
            sDKInitMsg.launchIntervalTime = jSONObject.optLong(decrypt_string.decrypt(new int[]{33722, 211, 212, 211, 206, 229, 214, 219, 207, 212, 217, 210, 229, 211, 212, 206, 223, 200, 204, 219, 214, 229, 206, 211, 215, 223}));
            sDKInitMsg.totalDurationTime = jSONObject.optLong(decrypt_string.decrypt(new int[]{2925, 4, 3, 4, 25, 50, 25, 2, 25, 12, 1, 50, 9, 24, 31, 12, 25, 4, 2, 3, 50, 25, 4, 0, 8}));
            // The status default is parsed from a string on each call, so it must stay a valid
            // integer or parsing throws.
            int intValue = new Integer(decrypt_string.decrypt(new int[]{50722, 18})).intValue();
            sDKInitMsg.initStatus = jSONObject.optInt(decrypt_string.decrypt(new int[]{37990, 15, 8, 15, 18, 57, 21, 18, 7, 18, 19, 21}), intValue);
            sDKInitMsg.errorReason = jSONObject.optString(decrypt_string.decrypt(new int[]{64653, 232, 255, 255, 226, 255, 210, 255, 232, 236, 254, 226, 227}));
            if (JSONObject.NULL.toString().equals(sDKInitMsg.errorReason)) {
                sDKInitMsg.errorReason = decrypt_string.decrypt(new int[]{12927});
            }
            // These counters and flags have no explicit default, so a missing key reads as 0.
            sDKInitMsg.initCount = jSONObject.optInt(decrypt_string.decrypt(new int[]{54042, 115, 116, 115, 110, 69, 121, 117, 111, 116, 110}));
            sDKInitMsg.initProcess = jSONObject.optInt(decrypt_string.decrypt(new int[]{50378, 163, 164, 163, 190, 149, 186, 184, 165, 169, 175, 185, 185}));
            sDKInitMsg.initThread = jSONObject.optInt(decrypt_string.decrypt(new int[]{54525, 148, 147, 148, 137, 162, 137, 149, 143, 152, 156, 153}));
            sDKInitMsg.intDynamicSDK = jSONObject.optInt(decrypt_string.decrypt(new int[]{4957, 52, 51, 52, 41, 2, 57, 36, 51, 60, 48, 52, 62, 2, 46, 57, 54}));
            sDKInitMsg.intBuildNumber = jSONObject.optInt(decrypt_string.decrypt(new int[]{7590, 207, 200, 207, 210, 249, 196, 211, 207, 202, 194, 249, 200, 211, 203, 196, 195, 212}));
        }
    }

    private static JSONObject writeFields(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long launchIntervalTime = sDKInitMsg.launchIntervalTime;
        if (launchIntervalTime != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{11963, 210, 213, 210, 207, 228, 215, 218, 206, 213, 216, 211, 228, 210, 213, 207, 222, 201, 205, 218, 215, 228, 207, 210, 214, 222}), launchIntervalTime);
        }
        long totalDurationTime = sDKInitMsg.totalDurationTime;
        if (totalDurationTime != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{43482, 179, 180, 179, 174, 133, 174, 181, 174, 187, 182, 133, 190, 175, 168, 187, 174, 179, 181, 180, 133, 174, 179, 183, 191}), totalDurationTime);
        }
        int initStatus = sDKInitMsg.initStatus;
        // initStatus is written without a zero check, so a status of 0 still reaches the output,
        // unlike every other numeric field here.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{32464, 185, 190, 185, 164, 143, 163, 164, 177, 164, 165, 163}), initStatus);
        // A null reason, or the placeholder that parsing stores for JSON null, is left out.
        if (!(sDKInitMsg.errorReason == null || sDKInitMsg.errorReason.equals(decrypt_string.decrypt(new int[]{63187})))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{18590, 251, 236, 236, 241, 236, 193, 236, 251, 255, 237, 241, 240}), sDKInitMsg.errorReason);
        }
        int initCount = sDKInitMsg.initCount;
        // Each remaining int is written only when nonzero, so 0 and absent cannot be told apart
        // after a round trip.
        if (initCount != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{15841, 136, 143, 136, 149, 190, 130, 142, 148, 143, 149}), initCount);
        }
        int initProcess = sDKInitMsg.initProcess;
        if (initProcess != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{28632, 177, 182, 177, 172, 135, 168, 170, 183, 187, 189, 171, 171}), initProcess);
        }
        int initThread = sDKInitMsg.initThread;
        if (initThread != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{11644, 21, 18, 21, 8, 35, 8, 20, 14, 25, 29, 24}), initThread);
        }
        int intDynamicSDK = sDKInitMsg.intDynamicSDK;
        if (intDynamicSDK != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{44932, 237, 234, 237, 240, 219, 224, 253, 234, 229, 233, 237, 231, 219, 247, 224, 239}), intDynamicSDK);
        }
        int intBuildNumber = sDKInitMsg.intBuildNumber;
        if (intBuildNumber != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{32227, 138, 141, 138, 151, 188, 129, 150, 138, 143, 135, 188, 141, 150, 142, 129, 134, 145}), intBuildNumber);
        }
        return jSONObject;
    }
}
