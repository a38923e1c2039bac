// Stand-in for the Kuaishou ad SDK class PushJsHandler (members from its callers).
// @gen
package com.kwad.components.core.webview.hybrid.handler;

public class PushJsHandler {
    public PushJsHandler() {
    }
    public java.lang.String getKey() { return null; }
    public void onDestroy() {}
    public void onPlayableStateChanged(com.kwad.components.core.webview.jshandler.PlayableStateHandler.PlayableState p0) {}
    public void sendData(com.kwad.components.ad.reward.ui.NamedItem.NameParams p0) {}
    public void sendData(com.kwad.components.ad.reward.webjs.StatusJsHandler.StatusResult p0) {}
    public void sendData(com.kwad.components.core.webview.hybrid.model.WebViewCode p0) {}
    public void sendData(com.kwad.components.core.webview.hybrid.model.WebViewState p0) {}
    public void sendData(com.kwad.components.core.webview.jshandler.AdDataJsHandler.AdDataResult p0) {}
    public void sendData(com.kwad.components.core.webview.jshandler.PlayableStateHandler.PlayableState p0) {}
}
