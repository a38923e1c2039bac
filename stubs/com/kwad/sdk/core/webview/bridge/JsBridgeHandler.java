// Stand-in for the Kuaishou ad SDK class JsBridgeHandler (members from its callers).
package com.kwad.sdk.core.webview.bridge;

public interface JsBridgeHandler {
    default java.lang.String getKey() { return null; }
    default void handleJsCall(java.lang.String data, com.kwad.sdk.core.webview.bridge.JsCallback callback) {}
    default void onDestroy() {}
}
