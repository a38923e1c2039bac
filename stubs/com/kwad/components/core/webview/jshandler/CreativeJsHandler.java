// Stand-in for the Kuaishou ad SDK class CreativeJsHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class CreativeJsHandler {
    public CreativeJsHandler() {
    }
    public static class CreativeInfo {
        public int adStyle;
        public long creativeId;
        public CreativeInfo() {
        }
    }
}
