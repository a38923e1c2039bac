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
        public void onReceivedHttpError(int errorCode, java.lang.String description, java.lang.String failingUrl) {}
    }
    public static class ResultListener {
        public ResultListener() {
        }
        public void onFailed() {}
        public void onSuccess() {}
    }
}
