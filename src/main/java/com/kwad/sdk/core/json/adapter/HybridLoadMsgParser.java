/*
 * Maps a HybridLoadMsg's six string fields and three int fields to and from a JSONObject, under
 * keys decrypted at each call. parseJson fills every field from the object, and toJson writes back
 * only fields that differ from their defaults, so zero or sentinel fields produce no key. The
 * public JsonConverter methods cast to HybridLoadMsg and delegate to the private static overloads,
 * throwing ClassCastException for any other model.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class HybridLoadMsgParser implements JsonConverter {
    /**
     * A null object returns early and keeps every field as it was. Otherwise all nine fields are
     * overwritten, and a missing key gives an empty string or 0.
     */
    private static void parseJson(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        // A JSON null reads back from optString as the text "null". Each string field is therefore
        // compared with JSONObject.NULL.toString() and, on a match, replaced by a fixed decrypted
        // value, so a null sceneId becomes that value rather than "null".
        hybridLoadMsg.sceneId = json.optString(decrypt_string.decrypt(new int[] {29114, 201, 217, 223, 212, 223, 229, 211, 222}));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = decrypt_string.decrypt(new int[] {20581});
        }
        hybridLoadMsg.h5Version = json.optString(decrypt_string.decrypt(new int[] {58177, 41, 116, 30, 55, 36, 51, 50, 40, 46, 47}));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = decrypt_string.decrypt(new int[] {20581});
        }
        // optInt returns 0 for an absent or non-numeric key and converts numeric strings, so "3"
        // is read as 3.
        hybridLoadMsg.loadType = json.optInt(decrypt_string.decrypt(new int[] {34088, 68, 71, 73, 76, 119, 92, 81, 88, 77}));
        hybridLoadMsg.state = json.optInt(decrypt_string.decrypt(new int[] {15946, 57, 62, 43, 62, 47}));
        // interval is stored as a string, so it gets the same null-text replacement as the other
        // string fields, unlike the int fields around it.
        hybridLoadMsg.interval = json.optString(decrypt_string.decrypt(new int[] {38452, 93, 90, 64, 81, 70, 66, 85, 88}));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = decrypt_string.decrypt(new int[] {20581});
        }
        hybridLoadMsg.failState = json.optInt(decrypt_string.decrypt(new int[] {6880, 134, 129, 137, 140, 191, 147, 148, 129, 148, 133}));
        hybridLoadMsg.failReason = json.optString(decrypt_string.decrypt(new int[] {1181, 251, 252, 244, 241, 194, 239, 248, 252, 238, 242, 243}));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = decrypt_string.decrypt(new int[] {20581});
        }
        hybridLoadMsg.url = json.optString(decrypt_string.decrypt(new int[] {56484, 209, 214, 200}));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = decrypt_string.decrypt(new int[] {20581});
        }
        hybridLoadMsg.packageUrl = json.optString(decrypt_string.decrypt(new int[] {59404, 124, 109, 111, 103, 109, 107, 105, 83, 121, 126, 96}));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = decrypt_string.decrypt(new int[] {20581});
        }
    }

    /**
     * Adds fields into the supplied object, or into a new one when it is null, and returns it. A
     * string is skipped when it is null or equal to the decrypted sentinel, and an int is skipped
     * when it is 0.
     */
    private static JSONObject toJson(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String sceneId = hybridLoadMsg.sceneId;
        if (sceneId != null && !sceneId.equals(decrypt_string.decrypt(new int[] {60111}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {51220, 103, 119, 113, 122, 113, 75, 125, 112}), sceneId);
        }
        String h5Version = hybridLoadMsg.h5Version;
        if (h5Version != null && !h5Version.equals(decrypt_string.decrypt(new int[] {60111}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {41332, 28, 65, 43, 2, 17, 6, 7, 29, 27, 26}), h5Version);
        }
        int loadType = hybridLoadMsg.loadType;
        // A zero loadType is left out. parseJson reads a missing key back as 0, so a zero value
        // survives a round trip.
        if (loadType != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {32822, 90, 89, 87, 82, 105, 66, 79, 70, 83}), loadType);
        }
        int state = hybridLoadMsg.state;
        if (state != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {63288, 75, 76, 89, 76, 93}), state);
        }
        String interval = hybridLoadMsg.interval;
        if (interval != null && !interval.equals(decrypt_string.decrypt(new int[] {60111}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {52534, 95, 88, 66, 83, 68, 64, 87, 90}), interval);
        }
        int failState = hybridLoadMsg.failState;
        // Follows the same zero rule as loadType and state: a failState of 0 writes no key.
        if (failState != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {24649, 47, 40, 32, 37, 22, 58, 61, 40, 61, 44}), failState);
        }
        String failReason = hybridLoadMsg.failReason;
        if (failReason != null && !failReason.equals(decrypt_string.decrypt(new int[] {60111}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {46141, 91, 92, 84, 81, 98, 79, 88, 92, 78, 82, 83}), failReason);
        }
        String url = hybridLoadMsg.url;
        if (url != null && !url.equals(decrypt_string.decrypt(new int[] {60111}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {64150, 227, 228, 250}), url);
        }
        String packageUrl = hybridLoadMsg.packageUrl;
        if (packageUrl != null && !packageUrl.equals(decrypt_string.decrypt(new int[] {60111}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {6048, 208, 193, 195, 203, 193, 199, 197, 255, 213, 210, 204}), packageUrl);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final  void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((HybridLoadMsg) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final  JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((HybridLoadMsg) jsonModel, json);
    }
}
