/*
 * Converts strings to and from URL-safe Base64 without line wrapping, using Android's codec; null
 * or empty input skips the codec and returns a fixed decoded constant string.
 */
package com.bytedance.sdk.component.database;

import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;

public class Base64Utils {
    /**
     * 解码Base64字符串
     *
     * @param encoded Base64字符串
     * @return 原始字符串
     */
    public static String decodeBase64(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return decrypt_string.decrypt(new int[]{42591});
        }
        // These flags match those in encodeBase64, so its output round-trips; the bytes are read
        // with the platform default charset, the same one getBytes() uses to write them.
        byte[] decodedBytes = Base64.decode(encoded, Base64.URL_SAFE | Base64.NO_WRAP);
        return new String(decodedBytes);
    }

    /**
     * @param text 原始字符串
     * @return Base64字符串
     */
    public static String encodeBase64(String text) {
        if (TextUtils.isEmpty(text)) {
            return decrypt_string.decrypt(new int[]{65049});
        }
        return Base64.encodeToString(text.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
