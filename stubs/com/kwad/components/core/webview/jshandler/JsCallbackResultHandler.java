// Stand-in for the Kuaishou ad SDK class JsCallbackResultHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class JsCallbackResultHandler {
    public JsCallbackResultHandler() {
    }
    public static class JsHandlerResult extends com.kwad.sdk.core.response.base.ParsableModel {
        public JsHandlerResult() {
        }
    }
}
