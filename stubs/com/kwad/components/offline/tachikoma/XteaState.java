// Stand-in for the Kuaishou ad SDK class XteaState (members from its callers).
package com.kwad.components.offline.tachikoma;

public class XteaState {
    public XteaState() {
    }
    public XteaState(com.kwad.sdk.core.webview.bridge.TKBridgeHandler handler) {
    }
}
