// Stand-in for the Kuaishou ad SDK class FileUtils2 (members from its callers).
package com.kwad.sdk.utils;

public class FileUtils2 {
    public FileUtils2() {
    }
    public static void copyAsset(android.content.Context p0, java.lang.String p1, java.io.File p2) {}
    public static void copyFile(java.io.File p0, java.io.File p1) {}
    public static void delete(java.io.File p0) {}
    public static void delete(java.lang.String p0) {}
    public static void deleteRecursively(java.io.File p0) {}
    public static void ensureDir(java.io.File p0) {}
    public static void ensureDirectory(java.io.File p0) {}
    public static boolean exists(java.lang.String p0) { return false; }
    public static boolean isFile(java.lang.String p0) { return false; }
    public static boolean isFileExist(java.io.File p0) { return false; }
    public static boolean isValidFile(java.io.File p0) { return false; }
    public static void prepareFile(java.io.File p0) {}
}
