/*
 * Converts an AdMatrixInfo.RewardVideoInteractInfo to and from a JSONObject, and hands its nested
 * style block to AdMatrixInfo.StyleInfo. Reading gives several int fields defaults that are parsed
 * from decrypted text, so a missing key does not read as 0. Writing always emits those int fields,
 * writes style only when non-zero, and skips strings that are null or equal the placeholder. Keys
 * come from com.common.decrypt_string.decrypt.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardVideoInteractInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException if the model is some other JsonModel type.
        fillInfo((AdMatrixInfo.RewardVideoInteractInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return infoToJson((AdMatrixInfo.RewardVideoInteractInfo) model, jsonObject);
    }

    /**
     * Overwrites the model's fields from the JSON; a null source leaves the model unchanged,
     * including its existing styleInfo.
     */
    private static void fillInfo(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rewardVideoInteractInfo.templateId = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{64813, 89, 72, 64, 93, 65, 76, 89, 72, 100, 73}));
        // optString gives "null" for an explicit JSON null, so that text is swapped for the
        // decrypt placeholder that infoToJson checks for before writing.
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = com.common.decrypt_string.decrypt(new int[]{283});
        }
        // The default is built by parsing decrypted text with new Integer(...); a default that is
        // not numeric would throw NumberFormatException even when the key is present, because the
        // default is evaluated first.
        rewardVideoInteractInfo.showTime = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{45241, 202, 209, 214, 206, 237, 208, 212, 220}), new Integer(com.common.decrypt_string.decrypt(new int[]{19408, 225, 229})).intValue());
        rewardVideoInteractInfo.duration = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{28717, 73, 88, 95, 76, 89, 68, 66, 67}), new Integer(com.common.decrypt_string.decrypt(new int[]{10917, 148, 149})).intValue());
        rewardVideoInteractInfo.rewardTime = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{53855, 45, 58, 40, 62, 45, 59, 11, 54, 50, 58}), new Integer(com.common.decrypt_string.decrypt(new int[]{13507, 246})).intValue());
        rewardVideoInteractInfo.intervalShow = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{51742, 119, 112, 106, 123, 108, 104, 127, 114, 77, 118, 113, 105}), new Integer(com.common.decrypt_string.decrypt(new int[]{16275, 160})).intValue());
        rewardVideoInteractInfo.dayMaxLimit = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{47592, 140, 137, 145, 165, 137, 144, 164, 129, 133, 129, 156}), new Integer(com.common.decrypt_string.decrypt(new int[]{62887, 149})).intValue());
        // style has no explicit default, so a missing key reads as 0, which infoToJson treats as
        // unset.
        rewardVideoInteractInfo.style = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{38987, 56, 63, 50, 39, 46}));
        rewardVideoInteractInfo.successfulMsg = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{15517, 238, 232, 254, 254, 248, 238, 238, 251, 232, 241, 208, 238, 250}));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = com.common.decrypt_string.decrypt(new int[]{283});
        }
        rewardVideoInteractInfo.errorMsg = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{33203, 214, 193, 193, 220, 193, 254, 192, 212}));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = com.common.decrypt_string.decrypt(new int[]{283});
        }
        // A fresh StyleInfo always replaces the old one, so no style values carry over from an
        // earlier parse; the nested object passed to it is null when the key is missing or its
        // value is not a JSON object.
        rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
        rewardVideoInteractInfo.styleInfo.parseJson(jsonObject.optJSONObject(com.common.decrypt_string.decrypt(new int[]{30793, 58, 61, 48, 37, 44, 0, 39, 47, 38})));
    }

    private static JSONObject infoToJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Strings are written only when non-null and different from the placeholder, so a value
        // that was null on read is not echoed back.
        String templateId = rewardVideoInteractInfo.templateId;
        if (templateId != null && !templateId.equals(com.common.decrypt_string.decrypt(new int[]{63445}))) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{42103, 3, 18, 26, 7, 27, 22, 3, 18, 62, 19}), rewardVideoInteractInfo.templateId);
        }
        // These five ints are written even when 0, unlike style, because fillInfo gives them
        // non-zero defaults; leaving out a 0 would make it read back as the default instead of 0.
        JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{581, 54, 45, 42, 50, 17, 44, 40, 32}), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{18287, 11, 26, 29, 14, 27, 6, 0, 1}), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{20245, 103, 112, 98, 116, 103, 113, 65, 124, 120, 112}), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{65444, 205, 202, 208, 193, 214, 210, 197, 200, 247, 204, 203, 211}), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{54998, 178, 183, 175, 155, 183, 174, 154, 191, 187, 191, 162}), rewardVideoInteractInfo.dayMaxLimit);
        int style = rewardVideoInteractInfo.style;
        if (style != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{32098, 17, 22, 27, 14, 7}), style);
        }
        String successfulMsg = rewardVideoInteractInfo.successfulMsg;
        if (successfulMsg != null && !successfulMsg.equals(com.common.decrypt_string.decrypt(new int[]{63445}))) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{39290, 9, 15, 25, 25, 31, 9, 9, 28, 15, 22, 55, 9, 29}), rewardVideoInteractInfo.successfulMsg);
        }
        String errorMsg = rewardVideoInteractInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals(com.common.decrypt_string.decrypt(new int[]{63445}))) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{11302, 67, 84, 84, 73, 84, 107, 85, 65}), rewardVideoInteractInfo.errorMsg);
        }
        // styleInfo is handed to JsonUtils.putObject with no null check here, and fillInfo always
        // sets it after a non-null parse.
        JsonUtils.putObject(jsonObject, com.common.decrypt_string.decrypt(new int[]{7396, 151, 144, 157, 136, 129, 173, 138, 130, 139}), rewardVideoInteractInfo.styleInfo);
        return jsonObject;
    }
}
