// Stand-in for the Kuaishou ad SDK class ActionJsHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class ActionJsHandler {
    public ActionJsHandler() {
    }
    public ActionJsHandler(com.kwad.sdk.core.webview.JsBridgeContext bridgeContext) {
    }
    public void onAction(com.kwad.components.core.webview.jshandler.ActionJsHandler.ActionParams params) {}
    public void onReport(com.kwad.sdk.core.report.ReportAction reportAction) {}
    public static class ActionParams {
        public ActionParams() {
        }
        public int getActionType() { return 0; }
        public java.lang.String getPayload() { return null; }
    }
}
