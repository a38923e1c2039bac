// Stand-in for the Kuaishou ad SDK class CallBackFunction (members from its callers).
// @gen
package com.kwad.sdk.core.webview.bridge;

public class CallBackFunction {
    public CallBackFunction() {
    }
    public void onSuccess(com.kwad.components.core.webview.bridge.model.MuteState p0) {}
    public void onSuccess(com.kwad.components.core.webview.bridge.model.PageInfo p0) {}
    public void onSuccess(com.kwad.components.core.webview.jshandler.ImpressionHandler.ImpressionData2 p0) {}
    public void onSuccess(com.kwad.components.core.webview.jshandler.ScreenHeightHandler.HeightResult p0) {}
    public void onSuccess(java.lang.String p0) {}
}
