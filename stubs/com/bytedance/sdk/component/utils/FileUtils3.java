// Stand-in for the Pangle SDK's FileUtils3.
package com.bytedance.sdk.component.utils;

public class FileUtils3 {
    // A folder goes with everything in it.
    public static void deleteDir(java.io.File dir) {
        java.io.File[] children = dir.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }
    // The folder under the app's external cache (the internal one when there is none), per process.
    public static java.io.File getExternalDir(android.content.Context context, Object processName, String folderName) {
        java.io.File base = context.getExternalCacheDir();
        return processDir(base != null ? base : context.getCacheDir(), processName, folderName);
    }
    public static java.io.File getInternalDir(android.content.Context context, Object processName, String folderName) {
        return processDir(context.getCacheDir(), processName, folderName);
    }
    private static java.io.File processDir(java.io.File base, Object process, String folder) {
        return new java.io.File(process == null ? base : new java.io.File(base, String.valueOf(process).replace(':', '_')), folder);
    }
    public static void touch(java.io.File file) { file.setLastModified(System.currentTimeMillis()); }
    public static java.util.List<java.io.File> listFiles(java.io.File dir) {
        java.io.File[] files = dir == null ? null : dir.listFiles();
        return files == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(java.util.Arrays.asList(files));
    }
    public static void deleteFile(java.io.File file) { com.bytedance.sdk.openadsdk.storage.FileUtils.deleteFile(file); }
    public static void delete(java.io.File file) { deleteDir(file); }
}
