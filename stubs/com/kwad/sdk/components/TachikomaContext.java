// Stand-in for the Kuaishou ad SDK class TachikomaContext (members from its callers).
package com.kwad.sdk.components;

public interface TachikomaContext {
    default java.lang.Object execute(java.lang.String method) { return null; }
    default void executeWithCallback(java.lang.String key, java.lang.String param, com.kwad.sdk.components.TachikomaInvokeCallback callback) {}
    default int getUniqId() { return 0; }
    default android.view.View getView() { return null; }
    default void onDestroy() {}
    default void registerHostActionHandler(com.kwad.sdk.components.HostActionHandler handler) {}
    default void registerJsBridge(com.kwad.sdk.core.webview.bridge.JsBridgeHandler handler) {}
    default void registerTKBridge(com.kwad.sdk.core.webview.bridge.TKBridgeHandler handler) {}
    default void setCustomEnv(java.util.Map<java.lang.String, java.lang.Object> env) {}
}
