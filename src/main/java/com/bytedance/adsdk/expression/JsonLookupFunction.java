/*
 * Reads a string from the JSON root through a fixed group key, then the object named by the second
 * argument, then the field named by the first argument. A missing step or an empty value yields
 * the third argument as text.
 */
package com.bytedance.adsdk.expression;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONObject;

public class JsonLookupFunction implements Function2 {
    @Override
    public Object evaluate(JSONObject root, Object[] args) {
        // With fewer than three arguments there is no default to fall back on, so the result is
        // null.
        if (args == null || args.length < 3) return null;
        String defaultValue = String.valueOf(args[2]);
        String prefix = String.valueOf(args[1]);
        String key = String.valueOf(args[0]);

        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (root == null) {
            return defaultValue;
        }
        JSONObject group = root.optJSONObject(decrypt_string.decrypt(new int[]{16722, 59, 99, 106, 60}));
        if (group == null) {
            return defaultValue;
        }

        JSONObject node = group.optJSONObject(prefix);
        if (node == null) {
            return defaultValue;
        }

        // optString gives an empty string for a missing key, which the next check turns into the
        // default.
        String value = node.optString(key);
        return !TextUtils.isEmpty(value) ? value : defaultValue;
    }
}
