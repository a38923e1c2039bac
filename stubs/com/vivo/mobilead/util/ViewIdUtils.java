// Stand-in for the vivo ad SDK's view id helper.
package com.vivo.mobilead.util;

import android.view.View;

public class ViewIdUtils {
    public static int generateViewId() {
        return View.generateViewId();
    }

    public static int generateId() {
        return View.generateViewId();
    }

    public static int a() {
        return View.generateViewId();
    }

    public static com.vivo.ic.webview.CommonWebView createWebView(android.content.Context context,
            com.vivo.ad.model.AdModel adModel, String url, String requestId,
            com.vivo.mobilead.unified.base.callback.LightComponentsListener listener) {
        com.vivo.ic.webview.CommonWebView webView = new com.vivo.ic.webview.CommonWebView(context, false);
        webView.setId(View.generateViewId());
        webView.loadUrl(url);
        return webView;
    }
}
