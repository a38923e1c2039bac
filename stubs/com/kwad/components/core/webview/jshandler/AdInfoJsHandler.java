// Stand-in for the Kuaishou ad SDK class AdInfoJsHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class AdInfoJsHandler {
    public AdInfoJsHandler() {
    }
    public static class AdJsHandlerInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdJsHandlerInfo() {
        }
    }
}
