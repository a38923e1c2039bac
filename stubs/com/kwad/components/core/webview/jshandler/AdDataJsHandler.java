// Stand-in for the Kuaishou ad SDK class AdDataJsHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class AdDataJsHandler {
    public AdDataJsHandler() {
    }
    public static class AdDataResult extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdDataResult() {
        }
        public AdDataResult(com.kwad.sdk.core.response.model.AdResultData resultData) {
        }
    }
}
