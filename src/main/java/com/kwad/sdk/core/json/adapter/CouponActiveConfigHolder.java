/*
 * Converts SdkConfigData.CouponActiveConfig to and from JSON: three integers, three strings and
 * three nested models, each under a key produced by decrypt_string.decrypt. The JsonConverter
 * methods cast the model and pass it to private static helpers. Parsing overwrites every field,
 * replaces the text of a JSON null in the strings, and always allocates fresh nested objects that
 * parse their own sub-objects. Writing skips zero integers and strings that are null or equal a
 * one-element decrypted value, but hands the nested models to JsonUtils.putJsonModel
 * unconditionally.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CouponActiveConfigHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((SdkConfigData.CouponActiveConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((SdkConfigData.CouponActiveConfig) model, json);
    }

    private static void parseFromJson(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        // A null source returns before any field is touched, so the nested configs keep whatever
        // instances they already had.
        if (json == null) {
            return;
        }
        // Missing or non-numeric values become 0 through optInt, the same value writeToJson treats
        // as absent.
        couponActiveConfig.popUpShowTimeSeconds = json.optInt(decrypt_string.decrypt(new int[]{9244, 108, 115, 108, 73, 108, 79, 116, 115, 107, 72, 117, 113, 121, 79, 121, 127, 115, 114, 120, 111}));
        couponActiveConfig.title = json.optString(decrypt_string.decrypt(new int[]{46193, 5, 24, 5, 29, 20}));
        // A JSON null read through optString comes back as the text of JSONObject.NULL, "null";
        // that text is swapped for the one-element decrypted value so it is not kept as a real
        // title. The same check follows each string field below.
        if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
            couponActiveConfig.title = decrypt_string.decrypt(new int[]{62144});
        }
        couponActiveConfig.secondTitle = json.optString(decrypt_string.decrypt(new int[]{4741, 246, 224, 230, 234, 235, 225, 209, 236, 241, 233, 224}));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
            couponActiveConfig.secondTitle = decrypt_string.decrypt(new int[]{62144});
        }
        couponActiveConfig.bottomTitle = json.optString(decrypt_string.decrypt(new int[]{1179, 249, 244, 239, 239, 244, 246, 207, 242, 239, 247, 254}));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
            couponActiveConfig.bottomTitle = decrypt_string.decrypt(new int[]{62144});
        }
        couponActiveConfig.videoThreshold = json.optInt(decrypt_string.decrypt(new int[]{2940, 10, 21, 24, 25, 19, 40, 20, 14, 25, 15, 20, 19, 16, 24}));
        couponActiveConfig.videoSeconds = json.optInt(decrypt_string.decrypt(new int[]{10661, 211, 204, 193, 192, 202, 246, 192, 198, 202, 203, 193, 214}));
        // A new TemplateConfig is created on every parse, even when the key is absent;
        // optJSONObject then yields null, and how TemplateConfig.parseJson handles that decides
        // what the field ends up holding.
        couponActiveConfig.couponOpenConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{23426, 225, 237, 247, 242, 237, 236, 205, 242, 231, 236, 193, 237, 236, 228, 235, 229})));
        couponActiveConfig.couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{59438, 77, 65, 91, 94, 65, 64, 103, 64, 72, 65, 109, 65, 64, 72, 71, 73})));
        // Same pattern for the activity info: any earlier ActivityInfo instance is always
        // replaced.
        couponActiveConfig.activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{6802, 243, 241, 230, 251, 228, 251, 230, 235, 219, 252, 244, 253})));
    }

    private static JSONObject writeToJson(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        // A caller-supplied object is filled in place and returned, so keys already in it stay
        // unless overwritten here.
        if (json == null) {
            json = new JSONObject();
        }
        // Integers are copied to locals only for the zero test; for example popUpShowTimeSeconds 5
        // is written, 0 is left out.
        int popUpShowTimeSeconds = couponActiveConfig.popUpShowTimeSeconds;
        if (popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{16069, 181, 170, 181, 144, 181, 150, 173, 170, 178, 145, 172, 168, 160, 150, 160, 166, 170, 171, 161, 182}), popUpShowTimeSeconds);
        }
        String title = couponActiveConfig.title;
        // A string is written only when it is non-null and differs from the one-element decrypted
        // value compared here; a field left at that value produces no key.
        if (title != null && !title.equals(decrypt_string.decrypt(new int[]{32503}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{2982, 210, 207, 210, 202, 195}), couponActiveConfig.title);
        }
        String secondTitle = couponActiveConfig.secondTitle;
        if (secondTitle != null && !secondTitle.equals(decrypt_string.decrypt(new int[]{32503}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{57283, 176, 166, 160, 172, 173, 167, 151, 170, 183, 175, 166}), couponActiveConfig.secondTitle);
        }
        String bottomTitle = couponActiveConfig.bottomTitle;
        if (bottomTitle != null && !bottomTitle.equals(decrypt_string.decrypt(new int[]{32503}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{20207, 141, 128, 155, 155, 128, 130, 187, 134, 155, 131, 138}), couponActiveConfig.bottomTitle);
        }
        int videoThreshold = couponActiveConfig.videoThreshold;
        if (videoThreshold != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{21885, 11, 20, 25, 24, 18, 41, 21, 15, 24, 14, 21, 18, 17, 25}), videoThreshold);
        }
        int videoSeconds = couponActiveConfig.videoSeconds;
        if (videoSeconds != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54105, 47, 48, 61, 60, 54, 10, 60, 58, 54, 55, 61, 42}), videoSeconds);
        }
        // The three nested models go to JsonUtils.putJsonModel with no null test here, so what
        // lands in the JSON for a null model depends on that helper.
        JsonUtils.putJsonModel(json, decrypt_string.decrypt(new int[]{45236, 215, 219, 193, 196, 219, 218, 251, 196, 209, 218, 247, 219, 218, 210, 221, 211}), couponActiveConfig.couponOpenConfig);
        JsonUtils.putJsonModel(json, decrypt_string.decrypt(new int[]{31780, 71, 75, 81, 84, 75, 74, 109, 74, 66, 75, 103, 75, 74, 66, 77, 67}), couponActiveConfig.couponInfoConfig);
        JsonUtils.putJsonModel(json, decrypt_string.decrypt(new int[]{23904, 1, 3, 20, 9, 22, 9, 20, 25, 41, 14, 6, 15}), couponActiveConfig.activityInfo);
        return json;
    }
}
