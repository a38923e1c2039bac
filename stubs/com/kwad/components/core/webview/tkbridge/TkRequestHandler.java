// Stand-in for the Kuaishou ad SDK class TkRequestHandler (members from its callers).
package com.kwad.components.core.webview.tkbridge;

public class TkRequestHandler {
    public TkRequestHandler() {
    }
    public void handleRequest(java.lang.String method, com.kwad.sdk.core.webview.callback.WebResponder responder) {}
}
