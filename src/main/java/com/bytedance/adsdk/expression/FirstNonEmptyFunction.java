/*
 * Returns the first argument whose text form is non-empty and differs from one fixed excluded
 * string. It returns null when no argument qualifies or none are given.
 */
package com.bytedance.adsdk.expression;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONObject;

public class FirstNonEmptyFunction implements Function2 {
    @Override
    public Object evaluate(JSONObject root, Object[] args) {
        if (args != null && args.length > 0) {
            for (int i = 0; i < args.length; i++) {
                // String.valueOf renders a null argument as the text "null", so every argument is
                // tested in string form.
                String arg = String.valueOf(args[i]);
                if (!TextUtils.isEmpty(arg) && !TextUtils.equals(arg, decrypt_string.decrypt(new int[]{25049, 183, 172, 181, 181}))) {
                    return arg;
                }
            }
        }
        return null;
    }
}
