// Stand-in for the GDT SDK's ad web view (the JS bridge it carries).
package com.qq.e.comm.plugin.webview;

import com.qq.e.comm.plugin.deeplink.JsBridge;

public class AdWebView {

    private final JsBridge jsBridge = new JsBridge();

    public JsBridge getJsBridge() {
        return jsBridge;
    }
}
