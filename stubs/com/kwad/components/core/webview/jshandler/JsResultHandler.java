// Stand-in for the Kuaishou ad SDK class JsResultHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class JsResultHandler {
    public JsResultHandler() {
    }
    public static class JsResultInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public JsResultInfo() {
        }
    }
    public static class Result {
        public int status;
        public Result() {
        }
    }
}
