/*
 * Masks a string for display. Values matching the validator's first pattern are masked before a
 * separator, and values matching the second pattern lose a fixed middle span. Anything else keeps
 * a short prefix and its last character, with a replacement string between them.
 */
package com.vivo.sdkplugin.userinfo;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.validation.Validator;

public class SensitiveMasker {

    public static String mask(String attribute) {
        if (TextUtils.isEmpty(attribute)) {
            return decrypt_string.decrypt(new int[]{4532});
        }
        if (Validator.matchesFirstPattern(attribute)) {
            String suffix = decrypt_string.decrypt(new int[]{5404, 92});
            String[] strs = attribute.split(suffix);
            // Only the part before the first separator is masked and strs[1] is re-attached, so
            // the split must yield at least two parts; a prefix of three or fewer characters is
            // left unmasked.
            if (strs[0].length() > 3) {
                // Keeps the prefix length minus 3 characters, capped at 4; for example, a
                // 10-character prefix keeps 4 and a 5-character prefix keeps 2, and its last
                // character stays.
                int num = strs[0].length() - 3;
                if (num > 4) {
                    num = 4;
                }
                String replace = decrypt_string.decrypt(new int[]{6933, 63, 63});
                attribute = strs[0].substring(0, num) + replace + strs[0].substring(strs[0].length() - 1) + suffix + strs[1];
            }
        } else if (Validator.matchesSecondPattern(attribute)) {
            String replace = decrypt_string.decrypt(new int[]{26092, 198, 198, 198, 198});
            // Characters 3 to 6 are replaced, so the value must be at least 7 characters long.
            attribute = attribute.substring(0, 3) + replace + attribute.substring(7);
        } else {
            int length = attribute.length();
            if (length > 3) {
                int num = length - 3;
                if (num > 4) {
                    num = 4;
                }
                String replace = decrypt_string.decrypt(new int[]{6933, 63, 63});
                attribute = attribute.substring(0, num) + replace + attribute.substring(attribute.length() - 1);
            } else if (length == 3) {
                String replace = decrypt_string.decrypt(new int[]{35038, 244});
                attribute = attribute.substring(0, 1) + replace + attribute.substring(attribute.length() - 1);
            } else if (length == 2) {
                String replace = decrypt_string.decrypt(new int[]{35038, 244});
                attribute = attribute.substring(0, 1) + replace;
            }
        }
        return attribute;
    }
}
