// Stand-in for the vivo virtual-view engine's text helper (null or empty check).
package com.vivo.advv;

public class TextUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
