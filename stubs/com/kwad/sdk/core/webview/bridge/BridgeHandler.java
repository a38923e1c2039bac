// Stand-in for the Kuaishou ad SDK class BridgeHandler (members from its callers).
package com.kwad.sdk.core.webview.bridge;

public interface BridgeHandler {
    default java.lang.String getKey() { return null; }
    default void handleJsCall(java.lang.String data, com.kwad.sdk.core.webview.bridge.CallBackFunction callback) {}
    default void onDestroy() {}
}
