// Stand-in for the Kuaishou ad SDK class TkPlayStateHandler (members from its callers).
package com.kwad.components.core.webview.tkbridge;

public class TkPlayStateHandler {
    public TkPlayStateHandler() {
    }
    public void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.callback.JsCallback p1) {}
    public void notifyPlayState(com.kwad.components.core.webview.tkbridge.model.PlayStateData p0) {}
}
