// Stand-in for the Kuaishou ad SDK class TkRewardInfoHandler (members from its callers).
package com.kwad.components.core.webview.tkbridge;

public class TkRewardInfoHandler {
    public TkRewardInfoHandler() {
    }
    public void handleJsCall(java.lang.String data, com.kwad.sdk.core.webview.callback.JsCallback callback) {}
}
