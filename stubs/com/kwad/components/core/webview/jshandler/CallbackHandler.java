// Stand-in for the Kuaishou ad SDK class CallbackHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class CallbackHandler {
    public CallbackHandler() {
    }
    public java.lang.String getKey() { return null; }
    public void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.bridge.CallBackFunction p1) {}
    public void onDestroy() {}
    public void sendData(com.kwad.components.core.webview.bridge.model.CommandData p0) {}
    public void sendData(com.kwad.components.core.webview.bridge.model.EventSender p0) {}
    public void sendData(com.kwad.components.core.webview.bridge.model.MuteState p0) {}
    public void sendData(com.kwad.components.core.webview.bridge.model.ShowStatus p0) {}
    public void sendData(com.kwad.components.core.webview.jshandler.PlayStateHandler.PlayStateData p0) {}
    public void sendData(com.kwad.sdk.core.response.model.AdStatusInfo p0) {}
}
