// Stand-in for the Kuaishou ad SDK class CallbackHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class CallbackHandler {
    public CallbackHandler() {
    }
    public java.lang.String getKey() { return null; }
    public void handleJsCall(java.lang.String data, com.kwad.sdk.core.webview.bridge.CallBackFunction callback) {}
    public void onDestroy() {}
    public void sendData(com.kwad.components.core.webview.bridge.model.CommandData data) {}
    public void sendData(com.kwad.components.core.webview.bridge.model.EventSender data) {}
    public void sendData(com.kwad.components.core.webview.bridge.model.MuteState data) {}
    public void sendData(com.kwad.components.core.webview.bridge.model.ShowStatus data) {}
    public void sendData(com.kwad.components.core.webview.jshandler.PlayStateHandler.PlayStateData data) {}
    public void sendData(com.kwad.sdk.core.response.model.AdStatusInfo data) {}
}
