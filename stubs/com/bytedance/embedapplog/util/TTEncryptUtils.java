// Stand-in for the applog library's native payload encryption.
package com.bytedance.embedapplog.util;

public class TTEncryptUtils {

    /**
     * The native cipher is not available here: returns null, which callers treat as "not encrypted".
     */
    public static byte[] a(byte[] input, int length) {
        return null;
    }
}
