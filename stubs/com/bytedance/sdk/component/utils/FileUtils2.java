// Stand-in for the Pangle SDK's FileUtils2.
package com.bytedance.sdk.component.utils;

public class FileUtils2 {
    public static String computeChecksum(java.io.File file) {
        return null;
    }

    public static String fileHash(java.io.File file) {
        return null;
    }

    public static String getFileName(String url) {
        return null;
    }

    public static String hashName(String name) {
        return null;
    }
    public static String md5(String text) {
        if (text == null) return null;
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }
    public static String hash(String text) { return md5(text); }
    public static String getNameFromUrl(String url) { return md5(url); }
    public static int digestString(String text) { return 0; }
    public static String digestFile(java.io.File file) { return null; }
    public static String toFileName(String name) { return null; }
}
