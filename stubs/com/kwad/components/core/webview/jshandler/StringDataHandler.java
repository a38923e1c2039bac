// Stand-in for the Kuaishou ad SDK class StringDataHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class StringDataHandler {
    public StringDataHandler() {
    }
    public static class StringDataInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public StringDataInfo() {
        }
    }
}
