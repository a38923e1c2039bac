// Stand-in for the Kuaishou ad SDK class JsCallbackParams (members from its callers).
package com.kwad.components.core.webview.callback;

public class JsCallbackParams {
    public java.lang.String callback;
    public java.lang.String data;
    public JsCallbackParams() {
    }
}
