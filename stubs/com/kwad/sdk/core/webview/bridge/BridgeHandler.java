// Stand-in for the Kuaishou ad SDK class BridgeHandler (members from its callers).
package com.kwad.sdk.core.webview.bridge;

public interface BridgeHandler {
    default java.lang.String getKey() { return null; }
    default void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.bridge.CallBackFunction p1) {}
    default void onDestroy() {}
}
