// Stand-in for the GDT SDK's tracker of a web page's visibility, kept for its JS bridge.
package com.qq.e.comm.plugin.webview;

import com.qq.e.comm.plugin.deeplink.JsBridge;

public class WebLoadState {

    private final JsBridge bridge;
    private int visibility;

    public WebLoadState(JsBridge bridge) {
        this.bridge = bridge;
    }

    public void updateState(int visibility) {
        this.visibility = visibility;
    }
}
