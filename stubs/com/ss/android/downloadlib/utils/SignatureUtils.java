// Stand-in for the Pangle downloader's SignatureUtils.
package com.ss.android.downloadlib.utils;

public class SignatureUtils {
    public static String computeSignature(String p0) {
        return null;
    }

    public static Object normalizeSignature(String p0) {
        return null;
    }

    public static int compareSignatures(Object p0, Object p1) {
        return 0;
    }
}
