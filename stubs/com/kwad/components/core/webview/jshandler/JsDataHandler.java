// Stand-in for the Kuaishou ad SDK class JsDataHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class JsDataHandler {
    public JsDataHandler() {
    }
    public static class JsDataInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String data;
        public JsDataInfo() {
        }
    }
    public static class JsDownloadProgress extends com.kwad.sdk.core.response.base.ParsableModel {
        public JsDownloadProgress() {
        }
    }
}
