/*
 * Reads one tracking value from a parameter map, trying a first key and falling back to a second
 * key when the first is missing or empty; it returns null for a null or empty map.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Map;

public class MapValueResolver {

    public static String resolveValue(Map<String, String> trackParams) {
        String result = null;
        if (trackParams == null || trackParams.isEmpty()) {
            return result;
        }

        String eventKeyName = decrypt_string.decrypt(new int[]{11080, 43, 39, 38, 60, 45, 38, 60, 101, 60, 49, 56, 45});
        // Fall back to the second key when the first one has no value.
        if (TextUtils.isEmpty(trackParams.get(eventKeyName))) {
            eventKeyName = decrypt_string.decrypt(new int[]{9727, 188, 144, 145, 139, 154, 145, 139, 210, 171, 134, 143, 154});
        }

        // Returns whatever the chosen key maps to, which may still be null if neither key is
        // present.
        return trackParams.get(eventKeyName);
    }
}
