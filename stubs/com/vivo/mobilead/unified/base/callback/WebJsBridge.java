// Stand-in for the vivo ad SDK's JavaScript bridge object of an ad page.
package com.vivo.mobilead.unified.base.callback;

import android.content.Context;
import android.webkit.WebView;

public class WebJsBridge {
    private final Context context;
    private final WebView webView;
    private final LightComponentsListener listener;

    public WebJsBridge(Context context, WebView webView, LightComponentsListener listener) {
        this.context = context;
        this.webView = webView;
        this.listener = listener;
    }
}
