// Stand-in for the Pangle SDK's FileUtils3.
package com.bytedance.sdk.component.utils;

public class FileUtils3 {
    // A folder goes with everything in it.
    public static void deleteDir(java.io.File a0) {
        java.io.File[] children = a0.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteDir(child);
            }
        }
        a0.delete();
    }
    // The folder under the app's external cache (the internal one when there is none), per process.
    public static java.io.File getExternalDir(android.content.Context p0, Object p1, String p2) {
        java.io.File base = p0.getExternalCacheDir();
        return processDir(base != null ? base : p0.getCacheDir(), p1, p2);
    }
    public static java.io.File getInternalDir(android.content.Context p0, Object p1, String p2) {
        return processDir(p0.getCacheDir(), p1, p2);
    }
    private static java.io.File processDir(java.io.File base, Object process, String folder) {
        return new java.io.File(process == null ? base : new java.io.File(base, String.valueOf(process).replace(':', '_')), folder);
    }
    public static void touch(java.io.File p0) { p0.setLastModified(System.currentTimeMillis()); }
    public static java.util.List<java.io.File> listFiles(java.io.File p0) {
        java.io.File[] files = p0 == null ? null : p0.listFiles();
        return files == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(java.util.Arrays.asList(files));
    }
    public static void deleteFile(java.io.File p0) { com.bytedance.sdk.openadsdk.storage.FileUtils.deleteFile(p0); }
    public static void delete(java.io.File p0) { deleteDir(p0); }
}
