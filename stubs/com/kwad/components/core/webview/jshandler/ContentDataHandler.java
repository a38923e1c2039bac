// Stand-in for the Kuaishou ad SDK class ContentDataHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class ContentDataHandler {
    public ContentDataHandler() {
    }
    public static class ContentDataInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String data;
        public ContentDataInfo() {
        }
    }
}
