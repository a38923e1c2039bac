// Stand-in for the Kuaishou ad SDK class JsParamsHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class JsParamsHandler {
    public JsParamsHandler() {
    }
    public static class JsHandlerParams extends com.kwad.sdk.core.response.base.ParsableModel {
        public JsHandlerParams() {
        }
    }
}
