// Stand-in for the Kuaishou ad SDK class AppDownloadHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class AppDownloadHandler {
    public AppDownloadHandler() {
    }
    public static class AppInfoParams {
        public java.lang.String appName;
        public java.lang.String packageName;
        public AppInfoParams() {
        }
    }
    public static class DownloadProgressParams {
        public int progress;
        public int status;
        public DownloadProgressParams() {
        }
    }
}
