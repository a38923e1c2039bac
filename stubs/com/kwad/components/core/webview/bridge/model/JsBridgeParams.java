// Stand-in for the Kuaishou ad SDK class JsBridgeParams (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class JsBridgeParams extends com.kwad.sdk.core.response.base.ParsableModel {
    public JsBridgeParams() {
    }
}
