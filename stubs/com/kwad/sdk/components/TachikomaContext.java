// Stand-in for the Kuaishou ad SDK class TachikomaContext (members from its callers).
package com.kwad.sdk.components;

public interface TachikomaContext {
    default java.lang.Object execute(java.lang.String p0) { return null; }
    default void executeWithCallback(java.lang.String p0, java.lang.String p1, com.kwad.sdk.components.TachikomaInvokeCallback p2) {}
    default int getUniqId() { return 0; }
    default android.view.View getView() { return null; }
    default void onDestroy() {}
    default void registerHostActionHandler(com.kwad.sdk.components.HostActionHandler p0) {}
    default void registerJsBridge(com.kwad.sdk.core.webview.bridge.JsBridgeHandler p0) {}
    default void registerTKBridge(com.kwad.sdk.core.webview.bridge.TKBridgeHandler p0) {}
    default void setCustomEnv(java.util.Map<java.lang.String, java.lang.Object> p0) {}
}
