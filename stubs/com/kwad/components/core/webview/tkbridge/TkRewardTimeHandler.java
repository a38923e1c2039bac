// Stand-in for the Kuaishou ad SDK class TkRewardTimeHandler (members from its callers).
package com.kwad.components.core.webview.tkbridge;

public class TkRewardTimeHandler {
    public TkRewardTimeHandler() {
    }
    public void handleJsCall(java.lang.String data, com.kwad.sdk.core.webview.callback.JsCallback callback) {}
}
