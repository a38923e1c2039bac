/*
 * Inspects ad-related JSON. isAllowedList scans an array of objects for a field equal to any of
 * three fixed values, and hasExtraData checks whether an ad's render info carries a given key in
 * its extra JSON.
 */
package com.bytedance.sdk.openadsdk.core.live.helper;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.ugeno.refresh.RenderInfo;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonTypeChecker {

    /**
     * Returns false only when some element's field equals one of the three decrypted values; null
     * or empty input, an empty array, or text that fails to parse all return true. An element that
     * is not a JSON object makes getJSONObject throw, which also ends in true.
     */
    public static boolean isAllowedList(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONArray arr = new JSONArray(str);
                int index = 0;
                for (int length = arr.length(); index < length; index++) {
                    JSONObject json = arr.getJSONObject(index);
                    if (json != null) {
                        // The null fallback means a missing field matches none of the three
                        // values, so the loop moves on to the next element.
                        str = json.optString(decrypt_string.decrypt(new int[]{19260, 82, 93, 81, 89}), null);
                        if (!TextUtils.equals(str, decrypt_string.decrypt(new int[]{1673, 236, 234, 214, 251, 236, 254, 232, 251, 237, 214, 238, 230, 229, 237}))) {
                            if (!TextUtils.equals(str, decrypt_string.decrypt(new int[]{15974, 20, 3, 17, 7, 20, 2, 57, 1, 9, 10, 2}))) {
                                if (!TextUtils.equals(str, decrypt_string.decrypt(new int[]{65291, 106, 126, 127, 99, 84, 121, 110, 124, 106, 121, 111, 84, 108, 100, 103, 111}))) {
                                    continue;
                                }
                            }
                        }
                        return false;
                    }
                }
                return true;
            } catch (Throwable th) {
                // unparsable input counts as allowed
            }
        }
        return true;
    }

    /**
     * adInfo2 must not be null; the result is true only when render info and its extra JSON both
     * exist and opt finds a value under the key.
     */
    public static boolean hasExtraData(AdInfo2 adInfo2) {
        RenderInfo renderInfo = adInfo2.getRenderInfo();
        if (renderInfo != null) {
            JSONObject jsonObject = renderInfo.getExtraJson();
            if (!(jsonObject == null || jsonObject.opt(decrypt_string.decrypt(new int[]{56708, 247, 231, 236, 225, 233, 229, 219, 233, 229, 244})) == null)) {
                return true;
            }
        }
        return false;
    }
}
