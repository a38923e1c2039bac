package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Converts AdWebCardInfo to and from JSON. The long fields are read with optLong, so values
 * outside int range survive the round trip.
 */
public final class AdWebCardInfoJsonParser implements JsonConverter {

    private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero longs and ints are omitted. optLong and optInt read a missing key back as 0, so
        // zero is restored on read.
        long typeLandscape = adWebCardInfo.typeLandscape;
        if (typeLandscape != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54880, 20, 25, 16, 5, 44, 1, 14, 4, 19, 3, 1, 16, 5}), typeLandscape);
        }
        long typePortrait = adWebCardInfo.typePortrait;
        if (typePortrait != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{24367, 91, 86, 95, 74, 127, 64, 93, 91, 93, 78, 70, 91}), typePortrait);
        }
        // cardUrl and cardData are omitted when null or equal to this value.
        String defaultValue = decrypt_string.decrypt(new int[]{50337});
        if (adWebCardInfo.cardUrl != null && !adWebCardInfo.cardUrl.equals(defaultValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{21195, 168, 170, 185, 175, 158, 185, 167}), adWebCardInfo.cardUrl);
        }
        if (adWebCardInfo.cardData != null && !adWebCardInfo.cardData.equals(defaultValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{47852, 143, 141, 158, 136, 168, 141, 152, 141}), adWebCardInfo.cardData);
        }
        // This is the one int field in this type; the reader uses optInt for it, not optLong.
        int cardShowPlayCount = adWebCardInfo.cardShowPlayCount;
        if (cardShowPlayCount != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{55248, 179, 177, 162, 180, 131, 184, 191, 167, 128, 188, 177, 169, 147, 191, 165, 190, 164}), cardShowPlayCount);
        }
        long cardShowTime = adWebCardInfo.cardShowTime;
        if (cardShowTime != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{17558, 245, 247, 228, 242, 197, 254, 249, 225, 194, 255, 251, 243}), cardShowTime);
        }
        long cardDelayTime = adWebCardInfo.cardDelayTime;
        if (cardDelayTime != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53098, 9, 11, 24, 14, 46, 15, 6, 11, 19, 62, 3, 7, 15}), cardDelayTime);
        }
        return json;
    }

    /**
     * A null json leaves adWebCardInfo unchanged. Otherwise every field is reassigned, so an
     * absent key gives 0 or optString's fallback in place of the earlier value.
     */
    private static void readFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        if (json != null) {
            adWebCardInfo.typeLandscape = json.optLong(decrypt_string.decrypt(new int[]{3559, 147, 158, 151, 130, 171, 134, 137, 131, 148, 132, 134, 151, 130}));
            adWebCardInfo.typePortrait = json.optLong(decrypt_string.decrypt(new int[]{63548, 72, 69, 76, 89, 108, 83, 78, 72, 78, 93, 85, 72}));
            adWebCardInfo.cardUrl = json.optString(decrypt_string.decrypt(new int[]{2365, 94, 92, 79, 89, 104, 79, 81}));
            // optString returns JSON null as its text form; replace it
            boolean equals = JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl);
            // Replacement for cardUrl and cardData when they read back as the JSON null text.
            String defaultValue = decrypt_string.decrypt(new int[]{23152});
            if (equals) {
                adWebCardInfo.cardUrl = defaultValue;
            }
            adWebCardInfo.cardData = json.optString(decrypt_string.decrypt(new int[]{54152, 235, 233, 250, 236, 204, 233, 252, 233}));
            if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
                adWebCardInfo.cardData = defaultValue;
            }
            adWebCardInfo.cardShowPlayCount = json.optInt(decrypt_string.decrypt(new int[]{29280, 3, 1, 18, 4, 51, 8, 15, 23, 48, 12, 1, 25, 35, 15, 21, 14, 20}));
            adWebCardInfo.cardShowTime = json.optLong(decrypt_string.decrypt(new int[]{27884, 143, 141, 158, 136, 191, 132, 131, 155, 184, 133, 129, 137}));
            adWebCardInfo.cardDelayTime = json.optLong(decrypt_string.decrypt(new int[]{2237, 222, 220, 207, 217, 249, 216, 209, 220, 196, 233, 212, 208, 216}));
        }
    }

    /**
     * The cast throws ClassCastException when jsonModel is not an AdWebCardInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, json);
    }
}
