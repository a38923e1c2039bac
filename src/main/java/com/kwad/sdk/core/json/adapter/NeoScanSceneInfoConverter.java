/*
 * Maps the NeoScanAggregationSceneInfo settings of AdGlobalConfigInfo to and from a JSONObject
 * through the JsonConverter interface. Both public methods cast the JsonModel and hand off to a
 * static helper, so passing any other model type throws ClassCastException. Each JSON key is a
 * string built at runtime by decrypt_string.decrypt, and writing uses int arrays of its own rather
 * than the ones used for reading. Writing leaves out false flags and zero numbers, and reading
 * fills absent keys with false or 0, so such values come back unchanged after a round trip.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NeoScanSceneInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseNeoScanInfo((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toNeoScanJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, json);
    }

    /**
     * A null json leaves every field as it was. Otherwise all six fields are overwritten, and
     * optBoolean and optInt give false or 0 when a key is absent or its value can't be converted.
     */
    private static void parseNeoScanInfo(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        if (json != null) {
            neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = json.optBoolean(decrypt_string.decrypt(new int[]{15606, 152, 147, 153, 181, 153, 131, 152, 130, 178, 153, 129, 152, 184, 147, 147, 146, 165, 129, 159, 134, 147, 162, 132, 159, 145, 145, 147, 132}));
            neoScanAggregationSceneInfo.neoCountDownTime = json.optInt(decrypt_string.decrypt(new int[]{21214, 176, 187, 177, 157, 177, 171, 176, 170, 154, 177, 169, 176, 138, 183, 179, 187}));
            neoScanAggregationSceneInfo.noActionStopCountDown = json.optBoolean(decrypt_string.decrypt(new int[]{55770, 180, 181, 155, 185, 174, 179, 181, 180, 137, 174, 181, 170, 153, 181, 175, 180, 174, 158, 181, 173, 180}));
            neoScanAggregationSceneInfo.noActionTime = json.optInt(decrypt_string.decrypt(new int[]{20039, 41, 40, 6, 36, 51, 46, 40, 41, 19, 46, 42, 34}));
            neoScanAggregationSceneInfo.guidSwipezShowMore = json.optBoolean(decrypt_string.decrypt(new int[]{27103, 184, 170, 182, 187, 140, 168, 182, 175, 186, 165, 140, 183, 176, 168, 146, 176, 173, 186}));
            neoScanAggregationSceneInfo.mute = json.optBoolean(decrypt_string.decrypt(new int[]{44700, 241, 233, 232, 249}));
        }
    }

    /**
     * A passed object is filled in place, so its existing entries stay, and a new one is created
     * only on null. The object that received the values is returned.
     */
    private static JSONObject toNeoScanJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean neoCountDownNeedSwipeTrigger = neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger;
        // Only true is written. A false flag adds no entry, and parseNeoScanInfo reads the missing
        // key back as false.
        if (neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{5867, 133, 142, 132, 168, 132, 158, 133, 159, 175, 132, 156, 133, 165, 142, 142, 143, 184, 156, 130, 155, 142, 191, 153, 130, 140, 140, 142, 153}), neoCountDownNeedSwipeTrigger);
        }
        int neoCountDownTime = neoScanAggregationSceneInfo.neoCountDownTime;
        // Zero is skipped. A neoCountDownTime of 0 adds nothing and comes back as 0 from optInt,
        // while 5 is stored and read back as 5. Negative values are written like any non-zero
        // value.
        if (neoCountDownTime != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{21478, 136, 131, 137, 165, 137, 147, 136, 146, 162, 137, 145, 136, 178, 143, 139, 131}), neoCountDownTime);
        }
        boolean noActionStopCountDown = neoScanAggregationSceneInfo.noActionStopCountDown;
        if (noActionStopCountDown) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{55975, 201, 200, 230, 196, 211, 206, 200, 201, 244, 211, 200, 215, 228, 200, 210, 201, 211, 227, 200, 208, 201}), noActionStopCountDown);
        }
        int noActionTime = neoScanAggregationSceneInfo.noActionTime;
        if (noActionTime != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{25089, 111, 110, 64, 98, 117, 104, 110, 111, 85, 104, 108, 100}), noActionTime);
        }
        boolean guidSwipezShowMore = neoScanAggregationSceneInfo.guidSwipezShowMore;
        if (guidSwipezShowMore) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{55667, 20, 6, 26, 23, 32, 4, 26, 3, 22, 9, 32, 27, 28, 4, 62, 28, 1, 22}), guidSwipezShowMore);
        }
        boolean mute = neoScanAggregationSceneInfo.mute;
        if (mute) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{16905, 100, 124, 125, 108}), mute);
        }
        return json;
    }
}
