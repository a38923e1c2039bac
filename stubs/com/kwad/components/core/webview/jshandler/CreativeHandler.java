// Stand-in for the Kuaishou ad SDK class CreativeHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class CreativeHandler {
    public CreativeHandler() {
    }
    public static class CreativeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public long creativeId;
        public CreativeInfo() {
        }
    }
}
