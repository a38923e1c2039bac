/*
 * Small helpers for the logger: one turns a possibly null JSON object into text, and one checks
 * whether a string matches a fixed regular expression.
 */
package com.kwai.adclient.kscommerciallogger;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * @description 工具类
 */
public final class LogUtils {

    private static final String[] keys = new String[]{
            decrypt_string.decrypt(new int[]{62237, 126, 124, 126, 117, 120, 66, 113, 116, 112, 116, 105}),
            decrypt_string.decrypt(new int[]{62392, 219, 217, 219, 208, 221, 231, 214, 205, 213}),
            decrypt_string.decrypt(new int[]{54051, 80, 70, 68, 78, 70, 77, 87, 124, 77, 66, 78, 70, 124, 87, 76, 83, 18}),
            decrypt_string.decrypt(new int[]{29799, 20, 2, 0, 10, 2, 9, 19, 56, 4, 8, 18, 9, 19, 56, 19, 8, 23, 86})
    };

    public static String toJsonString(JSONObject object) {
        if (object == null) {
            // A null object gives a fixed short text, so the caller never gets null back.
            return decrypt_string.decrypt(new int[]{22900});
        }
        return object.toString();
    }

    public static boolean isMatchingPattern(String input) {
        // A null or empty input returns false before any regex runs.
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        // Pattern.matches needs the whole input to match, not just part of it, and it compiles the
        // pattern again on every call.
        return Pattern.matches(decrypt_string.decrypt(new int[]{23402, 52, 49, 11, 71, 16, 55, 49, 11, 71, 16, 90, 71, 83, 55, 64, 66, 53, 17, 91, 23, 49, 11, 71, 16, 90, 71, 83, 55, 65, 67, 65, 78}), input);
    }
}
