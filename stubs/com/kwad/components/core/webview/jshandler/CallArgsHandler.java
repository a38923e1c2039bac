// Stand-in for the Kuaishou ad SDK class CallArgsHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class CallArgsHandler {
    public CallArgsHandler() {
    }
    public static class WebViewCallArgs extends com.kwad.sdk.core.response.base.ParsableModel {
        public WebViewCallArgs() {
        }
    }
}
