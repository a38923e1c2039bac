// Stand-in for the Kuaishou ad SDK class JsCodeHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class JsCodeHandler {
    public JsCodeHandler() {
    }
    public static class JsCodeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int code;
        public JsCodeInfo() {
        }
    }
}
