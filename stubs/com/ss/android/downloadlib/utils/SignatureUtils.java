// Stand-in for the Pangle downloader's SignatureUtils.
package com.ss.android.downloadlib.utils;

public class SignatureUtils {
    public static String computeSignature(String filePath) {
        return null;
    }

    public static Object normalizeSignature(String packageName) {
        return null;
    }

    public static int compareSignatures(Object apkSignature, Object packageSignature) {
        return 0;
    }
}
