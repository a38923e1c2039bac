// Stand-in for the WeChat open SDK's string check.
package com.tencent.mm.opensdk.utils;

public final class d {
    /** True for null or empty text. */
    public static boolean b(String text) {
        return text == null || text.length() == 0;
    }
}
