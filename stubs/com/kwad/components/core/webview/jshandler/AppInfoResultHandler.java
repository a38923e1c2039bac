// Stand-in for the Kuaishou ad SDK class AppInfoResultHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class AppInfoResultHandler {
    public AppInfoResultHandler() {
    }
    public static class AppInfoResult extends com.kwad.sdk.core.response.base.ParsableModel {
        public AppInfoResult() {
        }
    }
}
