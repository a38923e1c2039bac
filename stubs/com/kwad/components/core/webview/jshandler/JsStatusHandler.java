// Stand-in for the Kuaishou ad SDK class JsStatusHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class JsStatusHandler {
    public JsStatusHandler() {
    }
    public static class WebJsStatus extends com.kwad.sdk.core.response.base.ParsableModel {
        public WebJsStatus() {
        }
    }
}
