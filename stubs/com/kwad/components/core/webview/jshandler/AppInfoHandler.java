// Stand-in for the Kuaishou ad SDK class AppInfoHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class AppInfoHandler {
    public AppInfoHandler() {
    }
    public static class AppInfo {
        public long apkSize;
        public java.lang.String appName;
        public java.lang.String icon;
        public java.lang.String packageName;
        public java.lang.String sign;
        public java.lang.String title;
        public java.lang.String url;
        public java.lang.String version;
        public int versionCode;
        public AppInfo() {
        }
    }
    public static class AppInfoResult {
        public java.lang.String appDetail;
        public java.lang.String appExtra;
        public int appFlags;
        public java.lang.String appId;
        public java.lang.String appLabel;
        public java.lang.String appName;
        public java.lang.String appSummary;
        public java.lang.String appTag;
        public boolean extraEnabled;
        public java.lang.String icon;
        public boolean primaryEnabled;
        public boolean secondaryEnabled;
        public int type;
        public java.lang.String url;
        public java.lang.String version;
        public int versionCode;
        public AppInfoResult() {
        }
    }
    public static class JsResult2 {
        public double amount;
        public int status;
        public JsResult2() {
        }
    }
}
