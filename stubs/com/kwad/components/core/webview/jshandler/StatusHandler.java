// Stand-in for the Kuaishou ad SDK class StatusHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class StatusHandler {
    public StatusHandler() {
    }
    public static class StatusResult extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String errorMsg;
        public int status;
        public StatusResult() {
        }
    }
}
