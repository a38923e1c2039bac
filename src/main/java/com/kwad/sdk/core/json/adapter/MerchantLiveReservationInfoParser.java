/*
 * Maps AdMatrixInfo.MerchantLiveReservationInfo to and from JSON: three strings, an int count, two
 * booleans, a list of strings and a nested LiveReservationPlayEndInfo. Reading copies each key
 * into its field. Writing adds a scalar key only when the field differs from its default, but the
 * list and the nested model are passed to JsonUtils with no check. The public methods only cast
 * and delegate to the static helpers, so the model must be exactly this nested type.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        final AdMatrixInfo.MerchantLiveReservationInfo js
                = (AdMatrixInfo.MerchantLiveReservationInfo) instance;
        readFields(js, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        final AdMatrixInfo.MerchantLiveReservationInfo instance
                = (AdMatrixInfo.MerchantLiveReservationInfo) model;
        return writeFields(instance, json);
    }

    private static void readFields(
            AdMatrixInfo.MerchantLiveReservationInfo instance, JSONObject json) {
        // With a null source nothing changes, including the list and the nested card, which keep
        // whatever they held before.
        if (json == null) return;
        {
            final String tempStr = json.optString(
                    decrypt_string.decrypt(new int[]{49601, 181, 168, 181, 173, 164}));
            // optString turns a JSON null into the text equal to JSONObject.NULL.toString(), so
            // that text is replaced by the decrypt_string fallback instead of being stored as if
            // it were a real title.
            instance.title = !JSONObject.NULL.toString().equals(tempStr)
                    ? tempStr : decrypt_string.decrypt(new int[]{38706});
        }
        {
            final String tempStr = json.optString(
                    decrypt_string.decrypt(new int[]{9441, 148, 146, 132, 147, 169, 132, 128, 133, 180, 147, 141}));
            instance.userHeadUrl = !JSONObject.NULL.toString().equals(tempStr)
                    ? tempStr : decrypt_string.decrypt(new int[]{38706});
        }
        // A missing or non-numeric count reads as 0, which writeFields then skips.
        instance.bookUserCount = json.optInt(
                decrypt_string.decrypt(new int[]{47829, 183, 186, 186, 190, 128, 166, 176, 167, 150, 186, 160, 187, 161}));
        {
            final String tempStr = json.optString(
                    decrypt_string.decrypt(new int[]{32137, 229, 224, 255, 236, 218, 253, 232, 251, 253, 221, 224, 228, 236}));
            instance.liveStartTime = !JSONObject.NULL.toString().equals(tempStr)
                    ? tempStr : decrypt_string.decrypt(new int[]{38706});
        }
        // optBoolean gives false when the key is absent, and false is also the value writeFields
        // leaves out.
        instance.displayWeakCard = json.optBoolean(
                decrypt_string.decrypt(new int[]{11940, 192, 205, 215, 212, 200, 197, 221, 243, 193, 197, 207, 231, 197, 214, 192}));
        // Every non-null read replaces the list with a new one, so entries never pile up across
        // repeated parses; the list stays empty when the key is missing or does not hold an array.
        instance.bookUserUrlList = new ArrayList<>();
        {
            final JSONArray jsonArray = json.optJSONArray(
                    decrypt_string.decrypt(new int[]{16173, 79, 66, 66, 70, 120, 94, 72, 95, 120, 95, 65, 97, 68, 94, 89}));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    // Each element from opt(i) is cast to String and appended in array order.
                    instance.bookUserUrlList.add((String) jsonArray.opt(i));
                }
            }
        }
        instance.displayBookCount = json.optBoolean(
                decrypt_string.decrypt(new int[]{8877, 201, 196, 222, 221, 193, 204, 212, 239, 194, 194, 198, 238, 194, 216, 195, 217}));
        {
            // A fresh end card is built and assigned even when the key is absent, so after a
            // non-null read playEndCard is not null; optJSONObject gives null for a missing or
            // non-object value, and handling that null is left to the model's own parseJson.
            AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo jsObject =
                    new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
            jsObject.parseJson(json.optJSONObject(
                    decrypt_string.decrypt(new int[]{41243, 107, 119, 122, 98, 94, 117, 127, 88, 122, 105, 127})));
            instance.playEndCard = jsObject;
        }
    }

    private static JSONObject writeFields(
            AdMatrixInfo.MerchantLiveReservationInfo instance, JSONObject json) {
        if (json == null) json = new JSONObject();
        // A string is written only when it is non-null and not equal to the comparison value from
        // decrypt_string.decrypt; the same rule applies to userHeadUrl and liveStartTime below.
        if (instance.title != null && !instance.title.equals(decrypt_string.decrypt(new int[]{13657}))) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{55776, 148, 137, 148, 140, 133}),
                    instance.title);
        }
        if (instance.userHeadUrl != null && !instance.userHeadUrl.equals(decrypt_string.decrypt(new int[]{13657}))) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{28179, 102, 96, 118, 97, 91, 118, 114, 119, 70, 97, 127}),
                    instance.userHeadUrl);
        }
        if (instance.bookUserCount != 0) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{30160, 178, 191, 191, 187, 133, 163, 181, 162, 147, 191, 165, 190, 164}),
                    instance.bookUserCount);
        }
        if (instance.liveStartTime != null && !instance.liveStartTime.equals(decrypt_string.decrypt(new int[]{13657}))) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{53335, 59, 62, 33, 50, 4, 35, 54, 37, 35, 3, 62, 58, 50}),
                    instance.liveStartTime);
        }
        if (instance.displayWeakCard) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{3790, 170, 167, 189, 190, 162, 175, 183, 153, 171, 175, 165, 141, 175, 188, 170}),
                    instance.displayWeakCard);
        }
        // Unlike the scalar fields, the list goes to putValue whatever it holds, with no emptiness
        // or null check here.
        JsonUtils.putValue(json,
                decrypt_string.decrypt(new int[]{35940, 6, 11, 11, 15, 49, 23, 1, 22, 49, 22, 8, 40, 13, 23, 16}),
                instance.bookUserUrlList);
        if (instance.displayBookCount) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{5960, 44, 33, 59, 56, 36, 41, 49, 10, 39, 39, 35, 11, 39, 61, 38, 60}),
                    instance.displayBookCount);
        }
        // The nested card is likewise written through JsonUtils.putModel without a null check
        // here.
        JsonUtils.putModel(json,
                decrypt_string.decrypt(new int[]{3083, 123, 103, 106, 114, 78, 101, 111, 72, 106, 121, 111}),
                instance.playEndCard);
        return json;
    }
}
