// Stand-in for the Kuaishou ad SDK class PackageUtils2 (members from its callers).
package com.kwad.sdk.utils;

public class PackageUtils2 {
    public PackageUtils2() {
    }
    public static java.lang.Object installApk(java.lang.String apkPath, com.kwad.sdk.utils.PackageUtils2.TaskCallback callback) { return null; }
    public static boolean isAppInstalled(android.content.Context context, java.lang.String packageName) { return false; }
    public static class TaskCallback {
        public TaskCallback() {
        }
        public void onFailure(java.lang.Throwable throwable) {}
        public void onSuccess() {}
    }
}
