// Stand-in for the Kuaishou ad SDK class WebAuHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class WebAuHandler {
    public WebAuHandler() {
    }
    public static class WebAuInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public WebAuInfo() {
        }
    }
}
