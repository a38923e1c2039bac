// Stand-in for the Kuaishou ad SDK class VideoPlayCallback (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class VideoPlayCallback {
    public VideoPlayCallback() {
    }
    public void onPlayEnd(com.kwad.components.core.webview.tkbridge.model.WebErrorInfo info) {}
    public void onPlayError(com.kwad.components.core.webview.tkbridge.model.WebErrorInfo info) {}
    public void onPlayProgress(com.kwad.components.core.webview.tkbridge.model.WebErrorInfo info) {}
    public void onPlayStart(com.kwad.components.core.webview.tkbridge.model.WebErrorInfo info) {}
}
