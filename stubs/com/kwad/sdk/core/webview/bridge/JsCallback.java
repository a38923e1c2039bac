// Stand-in for the Kuaishou ad SDK class JsCallback (members from its callers).
package com.kwad.sdk.core.webview.bridge;

public class JsCallback {
    public JsCallback() {
    }
    public void onSuccess(com.kwad.components.core.webview.hybrid.model.DisplayState state) {}
}
