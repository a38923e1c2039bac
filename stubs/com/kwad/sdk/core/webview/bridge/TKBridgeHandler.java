// Stand-in for the Kuaishou ad SDK class TKBridgeHandler (members from its callers).
package com.kwad.sdk.core.webview.bridge;

public class TKBridgeHandler {
    public TKBridgeHandler() {
    }
}
