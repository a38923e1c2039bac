// Stand-in for the Kuaishou ad SDK class DownloadProgressHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class DownloadProgressHandler {
    public DownloadProgressHandler() {
    }
    public static class AppInfoParams extends com.kwad.sdk.core.response.base.ParsableModel {
        public AppInfoParams() {
        }
    }
    public static class DownloadProgressParams extends com.kwad.sdk.core.response.base.ParsableModel {
        public DownloadProgressParams() {
        }
    }
    public static class JsDataInfo {
        public java.lang.String value;
        public JsDataInfo() {
        }
    }
    public static class JsDownloadProgress {
        public double progress;
        public int status;
        public long totalBytes;
        public JsDownloadProgress() {
        }
    }
}
