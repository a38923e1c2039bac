// Stand-in for the GDT SDK's string and bridge URI helpers.
package com.qq.ads.comm.plugin.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;

public class StringUtils {

    /**
     * True when the text contains any non-empty entry of the list.
     */
    public static boolean matchesAny(String text, Collection<String> patterns) {
        if (text == null || patterns == null) {
            return false;
        }
        for (String pattern : patterns) {
            if (!TextUtils.isEmpty(pattern) && text.contains(pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every URI with a path goes on to the router, which matches the path against its own
     * pattern.
     */
    public static boolean isBridgeUri(Uri uri) {
        return uri != null && !TextUtils.isEmpty(uri.getPath());
    }

    /**
     * True for a string that is not null and not blank.
     */
    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * The text trimmed, or an empty string for null.
     */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }
}
