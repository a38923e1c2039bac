// Stand-in for the Kuaishou ad SDK class JsAppInfoHandler (members from its callers).
package com.kwad.sdk.core.webview.jshandler;

public class JsAppInfoHandler {
    public JsAppInfoHandler() {
    }
    public static class AppInfoParams extends com.kwad.sdk.core.response.base.ParsableModel {
        public AppInfoParams() {
        }
    }
}
