// Stand-in for the Kuaishou ad SDK class JsCallback (members from its callers).
package com.kwad.sdk.core.webview.callback;

public class JsCallback {
    public JsCallback() {
    }
    public void onSuccess(com.kwad.components.core.webview.tkbridge.model.PlayStateData data) {}
    public void onSuccess(com.kwad.components.core.webview.tkbridge.model.RewardInfoData data) {}
    public void onSuccess(com.kwad.components.core.webview.tkbridge.model.RewardTimeData data) {}
}
