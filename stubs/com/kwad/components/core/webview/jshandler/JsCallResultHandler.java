// Stand-in for the Kuaishou ad SDK class JsCallResultHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class JsCallResultHandler {
    public JsCallResultHandler() {
    }
    public static class JsCallResult {
        public int id;
        public int status;
        public JsCallResult() {
        }
    }
}
