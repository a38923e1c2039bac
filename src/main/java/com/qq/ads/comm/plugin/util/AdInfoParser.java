/*
 * Builds a ResourceInfo from a JSON object and checks whether an AdInfo3 already carries one. The
 * parser rejects input that lacks either of two identifier fields. It then fills tags, title,
 * description and an extra text, and the extra text falls back to one of two fixed values
 * depending on AdParseUtil.isAppAd. A summary string is built and passed to Logger2.logMessage,
 * whose body is empty, so building it only costs the concatenation and the toString call.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.ResourceInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdInfoParser {

    public static ResourceInfo parseProductInfo(JSONObject jSONObject) {
        ResourceInfo resourceInfo = new ResourceInfo();
        resourceInfo.appId = jSONObject.optString(decrypt_string.decrypt(new int[]{63988, 146, 152, 155, 149, 128, 171, 151, 149, 134, 144, 171, 128, 157, 128, 152, 145}));
        resourceInfo.adId = jSONObject.optString(decrypt_string.decrypt(new int[]{15189, 51, 57, 58, 52, 33, 10, 54, 52, 39, 49, 10, 60, 56, 50}));
        // optString yields an empty string for a missing key, so an absent identifier and an empty
        // one both make the method return null. Callers must handle null rather than a half-filled
        // object.
        if (TextUtils.isEmpty(resourceInfo.appId) || TextUtils.isEmpty(resourceInfo.adId)) {
            return null;
        }
        JSONArray optJSONArray = jSONObject.optJSONArray(decrypt_string.decrypt(new int[]{50472, 78, 68, 71, 73, 92, 119, 75, 73, 90, 76, 119, 92, 73, 79, 91}));
        // tags keeps its default when the array is missing or empty; otherwise it gets exactly one
        // slot per array element, filled in index order.
        if (optJSONArray != null && optJSONArray.length() > 0) {
            resourceInfo.tags = new String[optJSONArray.length()];
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                resourceInfo.tags[i] = optJSONArray.optString(i);
            }
        }
        resourceInfo.title = jSONObject.optString(decrypt_string.decrypt(new int[]{30811, 61, 55, 52, 58, 47, 4, 56, 58, 41, 63, 4, 63, 50, 40, 56, 52, 46, 53, 47}));
        resourceInfo.description = jSONObject.optString(decrypt_string.decrypt(new int[]{48671, 121, 115, 112, 126, 107, 64, 124, 126, 109, 123, 64, 111, 109, 118, 124, 122}));
        resourceInfo.extra = jSONObject.optString(decrypt_string.decrypt(new int[]{46282, 172, 166, 165, 171, 190, 149, 169, 171, 184, 174, 149, 168, 191, 190, 190, 165, 164, 149, 190, 178, 190}));
        // The fallback only applies when the extra field is missing or empty; a non-empty value
        // from the JSON always wins.
        if (TextUtils.isEmpty(resourceInfo.extra)) {
            resourceInfo.extra = AdParseUtil.isAppAd(jSONObject) ? decrypt_string.decrypt(new int[]{11172, 86383, 96471, 91567, 107737}) : decrypt_string.decrypt(new int[]{45655, 120242, 116060, 80305, 119442});
        }
        String str = decrypt_string.decrypt(new int[]{34658, 18, 3, 16, 17, 7, 38, 18, 3, 38, 3, 22, 3, 66, 88, 66}) + resourceInfo.toString();
        Logger2.logMessage(decrypt_string.decrypt(new int[]{29915, 159, 171, 186, 142, 175, 178, 183}), str);
        return resourceInfo;
    }

    /**
     * Tests the same two identifiers that parseProductInfo requires, so an object produced by that
     * parser always passes this check; a null adInfo3 or product info gives false.
     */
    public static boolean hasProductInfo(AdInfo3 adInfo3) {
        return adInfo3 != null && adInfo3.getProductInfo() != null && !TextUtils.isEmpty(adInfo3.getProductInfo().appId) && !TextUtils.isEmpty(adInfo3.getProductInfo().adId);
    }
}
