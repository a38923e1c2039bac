// Stand-in for the Kuaishou ad SDK class WebResponder (members from its callers).
package com.kwad.sdk.core.webview.callback;

public class WebResponder {
    public WebResponder() {
    }
    public void respond(com.kwad.components.core.webview.tkbridge.model.CounterState state) {}
}
