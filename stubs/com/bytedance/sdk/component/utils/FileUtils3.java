// Stand-in for the Pangle SDK's FileUtils3.
package com.bytedance.sdk.component.utils;

public class FileUtils3 {
    public static void deleteDir(java.io.File a0) {
    }
    public static java.io.File getExternalDir(android.content.Context p0, Object p1, String p2) { return null; }
    public static java.io.File getInternalDir(android.content.Context p0, Object p1, String p2) { return null; }
    public static void touch(java.io.File p0) {}
    public static java.util.List<java.io.File> listFiles(java.io.File p0) { return null; }
    public static void deleteFile(java.io.File p0) {}
    public static void delete(java.io.File p0) {}
}
