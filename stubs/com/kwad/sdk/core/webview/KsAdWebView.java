// Stand-in for the Kuaishou ad SDK class KsAdWebView (members from its callers).
package com.kwad.sdk.core.webview;

public class KsAdWebView {
    public KsAdWebView() {
    }
    public static class InterceptListener {
        public InterceptListener() {
        }
    }
    public static class PageListener {
        public PageListener() {
        }
        public void onPageFinished() {}
        public void onPageStart() {}
        public void onReceivedHttpError(int p0, java.lang.String p1, java.lang.String p2) {}
    }
    public static class ResultListener {
        public ResultListener() {
        }
        public void onFailed() {}
        public void onSuccess() {}
    }
}
