// Stand-in for the Kuaishou ad SDK class WebMessageHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class WebMessageHandler {
    public WebMessageHandler() {
    }
    public static class WebMessage extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String message;
        public WebMessage() {
        }
    }
}
