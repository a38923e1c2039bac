/*
 * Builds snake_case keys from names. The two-argument form can trim the first character before
 * delegating to the one-argument form.
 */
package com.bytedance.sdk.component.oe.lb;

import android.text.TextUtils;

import com.common.decrypt_string;

public class u {
    // Converts a camelCase name to snake_case.
    public static String u(String str) {
        if (TextUtils.isEmpty(str)) {
            return decrypt_string.decrypt(new int[]{4965});
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                int length = str.length();
                for (int i = 0; i < length; i++) {
                    char ch = str.charAt(i);
                    // Only ASCII 'A' to 'Z' are changed; digits, lower-case letters and other
                    // characters are copied as they are.
                    if (ch < 'A' || ch > 'Z') {
                        sb.append(ch);
                    } else {
                        // No underscore is added before a capital at the start, so "AdId" gives
                        // "ad_id", not "_ad_id".
                        if (sb.length() > 0) {
                            sb.append('_');
                        }
                        // Adding the space character (32) maps an upper-case letter to lower case,
                        // for example 'I' (73) to 'i' (105).
                        sb.append((char) (ch + ' '));
                    }
                }
                return sb.toString();
            } catch (Throwable th) {
                return decrypt_string.decrypt(new int[]{4965});
            }
        }
    }

    // Same as u(String), optionally dropping the first character first.
    public static String u(String str, boolean skipFirst) {
        if (TextUtils.isEmpty(str)) {
            return decrypt_string.decrypt(new int[]{41870});
        }
        if (skipFirst) {
            // A one-character name becomes empty here, so u(String) then returns its empty-input
            // value.
            str = str.substring(1);
        }
        return u(str);
    }
}
