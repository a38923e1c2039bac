// Stand-in for the Kuaishou ad SDK class WebRequestHandler (members from its callers).
package com.kwad.sdk.core.webview.request;

public class WebRequestHandler {
    public WebRequestHandler() {
    }
    public static class WebRequestParams {
        public java.lang.String method;
        public java.lang.String params;
        public java.lang.String url;
        public WebRequestParams() {
        }
    }
}
