// Stand-in for the Kuaishou ad SDK class VideoPlayCallback (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class VideoPlayCallback {
    public VideoPlayCallback() {
    }
    public void onPlayEnd(com.kwad.components.core.webview.tkbridge.model.WebErrorInfo p0) {}
    public void onPlayError(com.kwad.components.core.webview.tkbridge.model.WebErrorInfo p0) {}
    public void onPlayProgress(com.kwad.components.core.webview.tkbridge.model.WebErrorInfo p0) {}
    public void onPlayStart(com.kwad.components.core.webview.tkbridge.model.WebErrorInfo p0) {}
}
