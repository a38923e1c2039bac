// Stand-in for the Kuaishou ad SDK class PushJsHandler (members from its callers).
package com.kwad.components.core.webview.hybrid.handler;

public class PushJsHandler {
    public PushJsHandler() {
    }
    public java.lang.String getKey() { return null; }
    public void onDestroy() {}
    public void onPlayableStateChanged(com.kwad.components.core.webview.jshandler.PlayableStateHandler.PlayableState state) {}
    public void sendData(com.kwad.sdk.core.JsonModel data) {}
}
