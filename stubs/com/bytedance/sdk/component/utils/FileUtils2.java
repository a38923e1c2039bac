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
    public static String md5(String p0) {
        if (p0 == null) return null;
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(p0.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }
    public static String hash(String p0) { return md5(p0); }
    public static String getNameFromUrl(String p0) { return md5(p0); }
    public static int digestString(String p0) { return 0; }
    public static String digestFile(java.io.File p0) { return null; }
    public static String toFileName(String p0) { return null; }
}
