// Stand-in for the Kuaishou ad SDK class WebJsStatusHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class WebJsStatusHandler {
    public WebJsStatusHandler() {
    }
    public static class WebJsStatus {
        public int status;
        public WebJsStatus() {
        }
    }
}
