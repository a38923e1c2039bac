/*
 * Converts AdProductInfo to and from JSON: six strings, a coupon list and a nested SpikeInfo
 * model. Writing decrypts one sentinel string and leaves out each string field that is null or
 * equal to it. The coupon list and the nested model are always passed to JsonUtils. Reading takes
 * each string with optString and replaces any null text with a decrypted fallback, rebuilds the
 * coupons into a new list, and always lets a new SpikeInfo parse its nested object.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProductInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdProductInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdProductInfo) jsonModel, json);
    }

    private static JSONObject writeFields(AdProductInfo adProductInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String icon = adProductInfo.icon;
        // The sentinel is decrypted once and the same local is used for all six string checks.
        String omittedValue = decrypt_string.decrypt(new int[]{19730});
        // For example, an icon that is null or equals omittedValue produces no icon key, and any
        // other text is written unchanged.
        if (icon != null && !icon.equals(omittedValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{3743, 246, 252, 240, 241}), icon);
        }
        String name = adProductInfo.name;
        if (name != null && !name.equals(omittedValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{30046, 48, 63, 51, 59}), name);
        }
        String price = adProductInfo.price;
        if (price != null && !price.equals(omittedValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{43760, 128, 130, 153, 147, 149}), price);
        }
        String originPrice = adProductInfo.originPrice;
        if (originPrice != null && !originPrice.equals(omittedValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{43676, 243, 238, 245, 251, 245, 242, 204, 238, 245, 255, 249}), originPrice);
        }
        List<CouponInfo> couponList = adProductInfo.couponList;
        // The coupon list is put even when null or empty. Only the string fields go through the
        // sentinel check.
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{63070, 61, 49, 43, 46, 49, 48, 18, 55, 45, 42}), couponList);
        String volume = adProductInfo.volume;
        if (volume != null && !volume.equals(omittedValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{40265, 63, 38, 37, 60, 36, 44}), volume);
        }
        String rating = adProductInfo.rating;
        if (rating != null && !rating.equals(omittedValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{6502, 20, 7, 18, 15, 8, 1}), rating);
        }
        // The nested model goes to putModel without a null check, as the coupon list does above.
        AdProductInfo.SpikeInfo spikeInfo = adProductInfo.seckillInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{36145, 66, 84, 82, 90, 88, 93, 93, 120, 95, 87, 94}), spikeInfo);
        return json;
    }

    private static void readFields(AdProductInfo adProductInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives its default for a missing key and the text null for an explicit JSON
        // null. The next check replaces that text. All six strings follow this read-then-replace
        // pattern with the same decrypt array.
        adProductInfo.icon = json.optString(decrypt_string.decrypt(new int[]{34758, 175, 165, 169, 168}));
        if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = decrypt_string.decrypt(new int[]{20654});
        }
        adProductInfo.name = json.optString(decrypt_string.decrypt(new int[]{62180, 138, 133, 137, 129}));
        if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = decrypt_string.decrypt(new int[]{20654});
        }
        adProductInfo.price = json.optString(decrypt_string.decrypt(new int[]{10910, 238, 236, 247, 253, 251}));
        if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = decrypt_string.decrypt(new int[]{20654});
        }
        adProductInfo.originPrice = json.optString(decrypt_string.decrypt(new int[]{43559, 72, 85, 78, 64, 78, 73, 119, 85, 78, 68, 66}));
        if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = decrypt_string.decrypt(new int[]{20654});
        }
        // Coupons from a previous parse are dropped, and a missing array leaves an empty list.
        // Each array slot becomes one CouponInfo, added in order, whether or not the slot holds an
        // object.
        adProductInfo.couponList = new ArrayList();
        JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{21860, 7, 11, 17, 20, 11, 10, 40, 13, 23, 16}));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                couponInfo.parseJson(array.optJSONObject(i));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = json.optString(decrypt_string.decrypt(new int[]{25152, 54, 47, 44, 53, 45, 37}));
        if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = decrypt_string.decrypt(new int[]{20654});
        }
        adProductInfo.rating = json.optString(decrypt_string.decrypt(new int[]{54725, 183, 164, 177, 172, 171, 162}));
        if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = decrypt_string.decrypt(new int[]{20654});
        }
        // A new SpikeInfo is always assigned before parsing, so seckillInfo is non-null after
        // readFields even when its key is absent.
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{37153, 82, 68, 66, 74, 72, 77, 77, 104, 79, 71, 78})));
    }
}
