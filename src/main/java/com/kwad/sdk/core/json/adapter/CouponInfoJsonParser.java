/*
 * Converts a CouponInfo to and from an org.json JSONObject, one field at a time, for the
 * JsonConverter interface. parseJson and toJson cast the generic JsonModel to CouponInfo and hand
 * off to two static helpers. Reading copies seven string fields, each under its own key built by
 * decrypt_string.decrypt. A JSON null is swapped for one fixed fallback string. Writing puts a
 * field only when it is non-null and differs from a fixed comparison string, so a parsed object
 * written back can carry fewer keys than its source.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CouponInfoJsonParser implements JsonConverter {
    /**
     * Fills the given CouponInfo in place. With a null json it returns at once and leaves every
     * field as it was, and fields not named here are never touched.
     */
    private static void fillFromJson(CouponInfo couponInfo, JSONObject json) {
        String name;
        String title;
        String value;
        String base;
        String type;
        String actionWords;
        String discount;
        if (json != null) {
            // One fallback string, fetched once and reused for each of the seven fields whose
            // value reads as JSON null.
            String defaultValue = decrypt_string.decrypt(new int[]{30071});
            // optString yields an empty string for a missing key and the value's string form
            // otherwise, so displayName is not null after this line.
            couponInfo.displayName = json.optString(decrypt_string.decrypt(new int[]{24484, 192, 205, 215, 212, 200, 197, 221, 234, 197, 201, 193}));
            String parsedName = couponInfo.displayName;
            // optString returns a JSON null as JSONObject.NULL.toString(), the text "null".
            // Without this check a null value would be stored as those four letters, so it is
            // replaced by the fallback. A real string value "null" is replaced the same way.
            if (JSONObject.NULL.toString().equals(parsedName)) {
                name = defaultValue;
            } else {
                name = parsedName;
            }
            couponInfo.displayName = name;
            couponInfo.displayTitle = json.optString(decrypt_string.decrypt(new int[]{34152, 12, 1, 27, 24, 4, 9, 17, 60, 1, 28, 4, 13}));
            String parsedTitle = couponInfo.displayTitle;
            if (JSONObject.NULL.toString().equals(parsedTitle)) {
                title = defaultValue;
            } else {
                title = parsedTitle;
            }
            couponInfo.displayTitle = title;
            couponInfo.displayValue = json.optString(decrypt_string.decrypt(new int[]{50302, 26, 23, 13, 14, 18, 31, 7, 40, 31, 18, 11, 27}));
            String parsedValue = couponInfo.displayValue;
            if (JSONObject.NULL.toString().equals(parsedValue)) {
                value = defaultValue;
            } else {
                value = parsedValue;
            }
            couponInfo.displayValue = value;
            couponInfo.displayBase = json.optString(decrypt_string.decrypt(new int[]{45674, 14, 3, 25, 26, 6, 11, 19, 40, 11, 25, 15}));
            String parsedBase = couponInfo.displayBase;
            if (JSONObject.NULL.toString().equals(parsedBase)) {
                base = defaultValue;
            } else {
                base = parsedBase;
            }
            couponInfo.displayBase = base;
            couponInfo.displayType = json.optString(decrypt_string.decrypt(new int[]{47661, 73, 68, 94, 93, 65, 76, 84, 121, 84, 93, 72}));
            String parsedType = couponInfo.displayType;
            if (JSONObject.NULL.toString().equals(parsedType)) {
                type = defaultValue;
            } else {
                type = parsedType;
            }
            couponInfo.displayType = type;
            // Same read-then-replace step as above, here for displayActionWords. Each field has
            // its own local, so one field's result never leaks into the next.
            couponInfo.displayActionWords = json.optString(decrypt_string.decrypt(new int[]{41320, 12, 1, 27, 24, 4, 9, 17, 41, 11, 28, 1, 7, 6, 63, 7, 26, 12, 27}));
            String parsedActionWords = couponInfo.displayActionWords;
            if (JSONObject.NULL.toString().equals(parsedActionWords)) {
                actionWords = defaultValue;
            } else {
                actionWords = parsedActionWords;
            }
            couponInfo.displayActionWords = actionWords;
            couponInfo.displayDiscount = json.optString(decrypt_string.decrypt(new int[]{59006, 26, 23, 13, 14, 18, 31, 7, 58, 23, 13, 29, 17, 11, 16, 10}));
            String parsedDiscount = couponInfo.displayDiscount;
            if (JSONObject.NULL.toString().equals(parsedDiscount)) {
                discount = defaultValue;
            } else {
                discount = parsedDiscount;
            }
            couponInfo.displayDiscount = discount;
        }
    }

    /**
     * Writes into the caller's object when one is given and returns that same instance. A null
     * json is replaced by a fresh JSONObject.
     */
    private static JSONObject writeToJson(CouponInfo couponInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A field is skipped when it is null or equals the fixed comparison string, so an unset
        // field produces no key at all rather than a null entry. The same test guards all seven
        // fields.
        if (!(couponInfo.displayName == null || couponInfo.displayName.equals(decrypt_string.decrypt(new int[]{33365})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{32814, 74, 71, 93, 94, 66, 79, 87, 96, 79, 67, 75}), couponInfo.displayName);
        }
        if (!(couponInfo.displayTitle == null || couponInfo.displayTitle.equals(decrypt_string.decrypt(new int[]{33365})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{47038, 218, 215, 205, 206, 210, 223, 199, 234, 215, 202, 210, 219}), couponInfo.displayTitle);
        }
        if (!(couponInfo.displayValue == null || couponInfo.displayValue.equals(decrypt_string.decrypt(new int[]{33365})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{8177, 149, 152, 130, 129, 157, 144, 136, 167, 144, 157, 132, 148}), couponInfo.displayValue);
        }
        if (!(couponInfo.displayBase == null || couponInfo.displayBase.equals(decrypt_string.decrypt(new int[]{33365})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{3501, 201, 196, 222, 221, 193, 204, 212, 239, 204, 222, 200}), couponInfo.displayBase);
        }
        if (!(couponInfo.displayType == null || couponInfo.displayType.equals(decrypt_string.decrypt(new int[]{33365})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{8399, 171, 166, 188, 191, 163, 174, 182, 155, 182, 191, 170}), couponInfo.displayType);
        }
        if (!(couponInfo.displayActionWords == null || couponInfo.displayActionWords.equals(decrypt_string.decrypt(new int[]{33365})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{50303, 27, 22, 12, 15, 19, 30, 6, 62, 28, 11, 22, 16, 17, 40, 16, 13, 27, 12}), couponInfo.displayActionWords);
        }
        if (!(couponInfo.displayDiscount == null || couponInfo.displayDiscount.equals(decrypt_string.decrypt(new int[]{33365})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{57165, 41, 36, 62, 61, 33, 44, 52, 9, 36, 62, 46, 34, 56, 35, 57}), couponInfo.displayDiscount);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast requires the model to be a CouponInfo. Any other JsonModel throws
        // ClassCastException before parsing starts.
        fillFromJson((CouponInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Same cast as parseJson. The returned object is whatever writeToJson filled.
        return writeToJson((CouponInfo) jsonModel, json);
    }
}
