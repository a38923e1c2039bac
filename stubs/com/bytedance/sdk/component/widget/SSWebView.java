// Stand-in for the Pangle SDK's SSWebView.
package com.bytedance.sdk.component.widget;

public interface SSWebView {
    default void addJavascriptInterface(com.bytedance.sdk.component.adexpress.webpool.JsBridgeHandler a0, String a1) {
    }

    default void destroy() {
    }

    default void reset() {
    }
}
