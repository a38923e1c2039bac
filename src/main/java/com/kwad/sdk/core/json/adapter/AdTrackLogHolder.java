package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.report.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Converts AdTrackLog fields to and from a JSONObject, one key per field. The writer and the
 * reader each pass their own int array to decrypt for the same field, so a key change must be made
 * in both methods or the round trip breaks.
 */
public final class AdTrackLogHolder implements JsonConverter {

    /**
     * Fills json, or a new object when json is null, and returns it. Int fields equal to 0 are
     * left out. String fields that are null or equal to defaultValue are left out too.
     */
    private static JSONObject writeFields(AdTrackLog adTrackLog, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A string equal to this value counts as unset and is skipped, the same as null.
        String defaultValue = decrypt_string.decrypt(new int[]{55526});
        if (adTrackLog.templateId != null && !adTrackLog.templateId.equals(defaultValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{55318, 98, 115, 123, 102, 122, 119, 98, 115, 73, 127, 114}), adTrackLog.templateId);
        }
        if (adTrackLog.sceneId != null && !adTrackLog.sceneId.equals(defaultValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{12845, 94, 78, 72, 67, 72, 114, 68, 73}), adTrackLog.sceneId);
        }
        // Zero is skipped here. A missing key reads back as 0 through optInt, so a zero value
        // still survives the round trip.
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{217, 169, 171, 188, 134, 181, 184, 183, 189, 176, 183, 190, 134, 169, 184, 190, 188, 134, 170, 174, 176, 173, 186, 177}), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{11141, 245, 247, 224, 218, 233, 228, 235, 225, 236, 235, 226, 218, 245, 228, 226, 224, 218, 246, 237, 234, 242, 218, 241, 252, 245, 224}), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{10372, 229, 224, 219, 232, 237, 242, 225, 219, 247, 243, 237, 240, 231, 236}), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{12289, 96, 101, 94, 117, 106, 94, 109, 104, 119, 100, 94, 114, 118, 104, 117, 98, 105}), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53141, 244, 241, 202, 249, 252, 227, 240, 202, 246, 250, 248, 229, 250, 251, 240, 251, 225, 202, 231, 240, 244, 241, 236}), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{59430, 85, 67, 84, 80, 67, 84, 121, 69, 78, 67, 69, 77, 121, 85, 81, 79, 82, 69, 78}), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{51774, 76, 91, 73, 95, 76, 90, 97, 95, 90, 72, 95, 80, 93, 91, 97, 77, 73, 87, 74, 93, 86}), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{20855, 5, 18, 0, 22, 5, 19, 40, 4, 28, 30, 7, 40, 4, 31, 24, 0, 40, 3, 30, 26, 18}), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{16414, 119, 109, 65, 110, 114, 107, 121, 119, 112}), adTrackLog.isPlugin);
        }
        if (adTrackLog.apiSdkVersion != null && !adTrackLog.apiSdkVersion.equals(defaultValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{31671, 214, 199, 222, 232, 196, 211, 220, 232, 193, 210, 197, 196, 222, 216, 217}), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{39931, 137, 158, 140, 154, 137, 159, 164, 159, 158, 143, 154, 146, 151, 164, 136, 143, 154, 143, 142, 136, 164, 153, 154, 137, 164, 147, 158, 146, 156, 147, 143}), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{45732, 214, 193, 211, 197, 214, 192, 251, 192, 193, 208, 197, 205, 200, 251, 199, 197, 200, 200, 251, 212, 203, 215, 205, 208, 205, 203, 202, 251, 221}), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{36286, 205, 221, 204, 219, 219, 208, 225, 209, 204, 215, 219, 208, 202, 223, 202, 215, 209, 208}), adTrackLog.screenOrientation);
        }
        // When the caller passed json, this is that same object, so keys this method does not
        // touch stay in it.
        return json;
    }

    /**
     * A null json leaves adTrackLog unchanged. Otherwise every field is reassigned, so a key
     * absent from json resets its field to optInt's 0 or optString's fallback rather than keeping
     * the earlier value.
     */
    private static void readFields(AdTrackLog adTrackLog, JSONObject json) {
        if (json != null) {
            adTrackLog.templateId = json.optString(decrypt_string.decrypt(new int[]{20396, 216, 201, 193, 220, 192, 205, 216, 201, 243, 197, 200}));
            // optString returns JSON null as its text form; replace it
            boolean equals = JSONObject.NULL.toString().equals(adTrackLog.templateId);
            // One replacement value shared by all three string fields that read back as the JSON
            // null text.
            String defaultValue = decrypt_string.decrypt(new int[]{40781});
            if (equals) {
                adTrackLog.templateId = defaultValue;
            }
            adTrackLog.sceneId = json.optString(decrypt_string.decrypt(new int[]{7292, 15, 31, 25, 18, 25, 35, 21, 24}));
            if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
                adTrackLog.sceneId = defaultValue;
            }
            // optInt gives 0 for a missing key or a value it cannot convert to a number, which
            // lines up with the writer skipping zeros.
            adTrackLog.preLandingPageSwitch = json.optInt(decrypt_string.decrypt(new int[]{54191, 223, 221, 202, 240, 195, 206, 193, 203, 198, 193, 200, 240, 223, 206, 200, 202, 240, 220, 216, 198, 219, 204, 199}));
            adTrackLog.preLandingPageShowType = json.optInt(decrypt_string.decrypt(new int[]{30605, 253, 255, 232, 210, 225, 236, 227, 233, 228, 227, 234, 210, 253, 236, 234, 232, 210, 254, 229, 226, 250, 210, 249, 244, 253, 232}));
            adTrackLog.adLiveSwitch = json.optInt(decrypt_string.decrypt(new int[]{13257, 168, 173, 150, 165, 160, 191, 172, 150, 186, 190, 160, 189, 170, 161}));
            adTrackLog.adTkLiveSwitch = json.optInt(decrypt_string.decrypt(new int[]{61834, 235, 238, 213, 254, 225, 213, 230, 227, 252, 239, 213, 249, 253, 227, 254, 233, 226}));
            adTrackLog.adLiveComponentReady = json.optInt(decrypt_string.decrypt(new int[]{59471, 46, 43, 16, 35, 38, 57, 42, 16, 44, 32, 34, 63, 32, 33, 42, 33, 59, 16, 61, 42, 46, 43, 54}));
            adTrackLog.serverCheckSwitch = json.optInt(decrypt_string.decrypt(new int[]{59621, 150, 128, 151, 147, 128, 151, 186, 134, 141, 128, 134, 142, 186, 150, 146, 140, 145, 134, 141}));
            adTrackLog.rewardAdvanceSwitch = json.optInt(decrypt_string.decrypt(new int[]{62670, 188, 171, 185, 175, 188, 170, 145, 175, 170, 184, 175, 160, 173, 171, 145, 189, 185, 167, 186, 173, 166}));
            adTrackLog.rewardSkipShowTime = json.optInt(decrypt_string.decrypt(new int[]{47366, 116, 99, 113, 103, 116, 98, 89, 117, 109, 111, 118, 89, 117, 110, 105, 113, 89, 114, 111, 107, 99}));
            adTrackLog.isPlugin = json.optInt(decrypt_string.decrypt(new int[]{18604, 197, 223, 243, 220, 192, 217, 203, 197, 194}));
            adTrackLog.apiSdkVersion = json.optString(decrypt_string.decrypt(new int[]{38485, 52, 37, 60, 10, 38, 49, 62, 10, 35, 48, 39, 38, 60, 58, 59}));
            if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
                adTrackLog.apiSdkVersion = defaultValue;
            }
            adTrackLog.rewardDetailStatusBarHeight = json.optInt(decrypt_string.decrypt(new int[]{37892, 118, 97, 115, 101, 118, 96, 91, 96, 97, 112, 101, 109, 104, 91, 119, 112, 101, 112, 113, 119, 91, 102, 101, 118, 91, 108, 97, 109, 99, 108, 112}));
            adTrackLog.rewardDetailCallPositionY = json.optInt(decrypt_string.decrypt(new int[]{50051, 241, 230, 244, 226, 241, 231, 220, 231, 230, 247, 226, 234, 239, 220, 224, 226, 239, 239, 220, 243, 236, 240, 234, 247, 234, 236, 237, 220, 250}));
            adTrackLog.screenOrientation = json.optInt(decrypt_string.decrypt(new int[]{43447, 196, 212, 197, 210, 210, 217, 232, 216, 197, 222, 210, 217, 195, 214, 195, 222, 216, 217}));
        }
    }

    /**
     * The cast throws ClassCastException when jsonModel is not an AdTrackLog.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdTrackLog) jsonModel, json);
    }

    /**
     * The cast throws ClassCastException when jsonModel is not an AdTrackLog.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdTrackLog) jsonModel, json);
    }
}
