// Stand-in for the Pangle SDK's FileUtils2.
package com.bytedance.sdk.component.utils;

public class FileUtils2 {
    public static String computeChecksum(java.io.File a0) {
        return null;
    }

    public static String fileHash(java.io.File a0) {
        return null;
    }

    public static String getFileName(String a0) {
        return null;
    }

    public static String hashName(String a0) {
        return null;
    }
    public static String md5(String p0) { return null; }
    public static Object hash(String p0) { return null; }
    public static int digestString(String p0) { return 0; }
    public static String digestFile(java.io.File p0) { return null; }
    public static String toFileName(String p0) { return null; }
}
