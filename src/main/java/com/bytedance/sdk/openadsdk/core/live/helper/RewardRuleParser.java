/*
 * Reads reward rule settings from JSON strings and maps. shouldSkipRule returns true when the JSON
 * holds an object under one key but hasActiveRule finds no qualifying entry, and getCountValue
 * reads a single integer from a map. Parse and cast errors give false or 0 instead of an
 * exception.
 */
package com.bytedance.sdk.openadsdk.core.live.helper;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardRuleParser {

    /**
     * True only when the nested rule object has a type field equal to 1 and its array holds at
     * least one entry with a flag of 1, a positive int field and a positive long field; for
     * example, values 1, 3 and 60 qualify, while 1, 0 and 60 do not.
     */
    private static boolean hasActiveRule(String json) {
        try {
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            JSONObject object = new JSONObject(json);
            JSONObject rule = object.optJSONObject(decrypt_string.decrypt(new int[]{61198, 107, 96, 122, 107, 124, 81, 124, 107, 127, 123, 107, 125, 122}));
            if (rule == null) {
                return false;
            }
            int caseType = rule.optInt(decrypt_string.decrypt(new int[]{40357, 196, 198, 209, 204, 211, 204, 209, 220, 250, 209, 220, 213, 192}));
            JSONArray jsonArray = rule.optJSONArray(decrypt_string.decrypt(new int[]{7659, 130, 133, 136, 153, 180, 136, 132, 158, 155, 132, 133}));
            if (caseType != 1 || jsonArray == null) {
                return false;
            }

            // The scan returns at the first qualifying entry.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object1 = jsonArray.optJSONObject(i);
                if (object1.optInt(decrypt_string.decrypt(new int[]{59923, 122, 125, 103, 118, 97, 114, 112, 103, 122, 124, 125, 76, 103, 106, 99, 118})) == 1
                        && object1.optInt(decrypt_string.decrypt(new int[]{53184, 180, 161, 179, 171, 159, 180, 169, 173, 165})) > 0
                        && object1.optLong(decrypt_string.decrypt(new int[]{8884, 194, 213, 216, 193, 209})) > 0L) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * A missing key gives null, and unboxing it throws NullPointerException, which is caught, so
     * the result is 0; a value that is not an Integer throws ClassCastException and also gives 0,
     * as does a null map.
     */
    public static int getCountValue(Map<String, Object> map) {
        try {
            return (Integer) map.get(decrypt_string.decrypt(new int[]{21779, 127, 122, 101, 118, 76, 96, 114, 114, 96, 76, 99, 114, 97, 114, 126, 76, 122, 125, 103, 118, 97, 114, 112, 103, 122, 124, 125, 76, 103, 106, 99, 118}));
        } catch (Exception ignored) {}
        return 0;
    }

    public static boolean shouldSkipRule(String shield) {
        try {
            String result = decrypt_string.decrypt(new int[]{4404, 81, 90, 64, 81, 70, 107, 70, 81, 69, 65, 81, 71, 64});
            if (TextUtils.isEmpty(shield)) {
                return false;
            }
            JSONObject object = new JSONObject(shield);
            // The same string is parsed twice: once here for the outer key and again inside
            // hasActiveRule.
            return object.optJSONObject(result) != null && !hasActiveRule(shield);
        } catch (Exception ignored) {}
        return false;
    }

}
