// Stand-in for the Kuaishou ad SDK class WebPageInfoHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class WebPageInfoHandler {
    public WebPageInfoHandler() {
    }
    public static class WebPageInfo {
        public java.lang.String pageUrl;
        public WebPageInfo() {
        }
    }
}
