// Stand-in for the Kuaishou ad SDK class InstalledAppInfoManager (members from its callers).
package com.kwad.sdk.utils;

public class InstalledAppInfoManager {
    public InstalledAppInfoManager() {
    }
    public static com.kwad.sdk.utils.InstalledAppInfoManager.AppPackageInfo createAppPackageInfo(android.content.pm.PackageInfo packageInfo, android.content.pm.PackageManager packageManager) { return null; }
    public static org.json.JSONObject toJson(com.kwad.sdk.utils.InstalledAppInfoManager.AppPackageInfo info) { return null; }
    public static class AppPackageInfo {
        public java.lang.String packageName;
        public AppPackageInfo() {
        }
    }
}
