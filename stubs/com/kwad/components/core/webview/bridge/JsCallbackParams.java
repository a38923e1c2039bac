// Stand-in for the Kuaishou ad SDK class JsCallbackParams (members from its callers).
package com.kwad.components.core.webview.bridge;

public class JsCallbackParams extends com.kwad.sdk.core.response.base.ParsableModel {
    public JsCallbackParams() {
    }
}
