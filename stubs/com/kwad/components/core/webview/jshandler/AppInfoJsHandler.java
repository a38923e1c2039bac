// Stand-in for the Kuaishou ad SDK class AppInfoJsHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class AppInfoJsHandler {
    public AppInfoJsHandler() {
    }
    public static class AppInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AppInfo() {
        }
    }
    public static class JsResult extends com.kwad.sdk.core.response.base.ParsableModel {
        public JsResult() {
        }
    }
}
