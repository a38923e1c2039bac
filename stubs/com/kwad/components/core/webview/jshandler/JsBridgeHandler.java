// Stand-in for the Kuaishou ad SDK class JsBridgeHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class JsBridgeHandler {
    public JsBridgeHandler() {
    }
    public static class JsHandlerParams {
        public int paramValue;
        public JsHandlerParams() {
        }
    }
}
