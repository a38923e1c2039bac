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
}
