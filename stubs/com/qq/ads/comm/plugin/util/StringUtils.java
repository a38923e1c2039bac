// Stand-in for the GDT SDK's string helpers.
package com.qq.ads.comm.plugin.util;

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
}
