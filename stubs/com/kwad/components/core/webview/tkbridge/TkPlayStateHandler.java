// Stand-in for the Kuaishou ad SDK class TkPlayStateHandler (members from its callers).
package com.kwad.components.core.webview.tkbridge;

public class TkPlayStateHandler {
    public TkPlayStateHandler() {
    }
    public void handleJsCall(java.lang.String data, com.kwad.sdk.core.webview.callback.JsCallback callback) {}
    public void notifyPlayState(com.kwad.components.core.webview.tkbridge.model.PlayStateData data) {}
}
