// Stand-in for the Pangle web view pool's bridge handler: holds the ad context of a pooled web view.
package com.bytedance.sdk.component.adexpress.webpool;

public class JsBridgeHandler {
    private volatile WebAdContext context;

    public JsBridgeHandler(WebAdContext context) {
        this.context = context;
    }

    public void setContext(WebAdContext context) {
        this.context = context;
    }

    public WebAdContext getContext() {
        return context;
    }
}
