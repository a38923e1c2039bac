// Stand-in for the Kuaishou ad SDK class PackageUtils2 (members from its callers).
package com.kwad.sdk.utils;

public class PackageUtils2 {
    public PackageUtils2() {
    }
    public static java.lang.Object installApk(java.lang.String p0, com.kwad.sdk.utils.PackageUtils2.TaskCallback p1) { return null; }
    public static boolean isAppInstalled(android.content.Context p0, java.lang.String p1) { return false; }
    public static class TaskCallback {
        public TaskCallback() {
        }
        public void onFailure(java.lang.Throwable p0) {}
        public void onSuccess() {}
    }
}
