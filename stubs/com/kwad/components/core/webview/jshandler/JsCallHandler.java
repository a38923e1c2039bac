// Stand-in for the Kuaishou ad SDK class JsCallHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class JsCallHandler {
    public JsCallHandler() {
    }
    public static class JsCallResult extends com.kwad.sdk.core.response.base.ParsableModel {
        public JsCallResult() {
        }
    }
}
