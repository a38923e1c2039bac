// Stand-in for the Pangle SDK's JsBridgeHandler.
package com.bytedance.sdk.component.adexpress.webpool;

public class JsBridgeHandler {
    private com.bytedance.sdk.component.adexpress.webpool.WebAdContext context;

    public JsBridgeHandler(com.bytedance.sdk.component.adexpress.webpool.WebAdContext a0) {
    }

    public JsBridgeHandler() {
    }

    public void setContext(Object a0) {
        this.context = a0;
    }

    public void setContext(com.bytedance.sdk.component.adexpress.webpool.WebAdContext a0) {
        this.context = a0;
    }
}
