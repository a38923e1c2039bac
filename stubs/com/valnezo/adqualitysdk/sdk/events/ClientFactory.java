// Stand-in for the ad quality SDK's helper around a WebView's clients and script loading.
package com.valnezo.adqualitysdk.sdk.events;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ClientFactory {
    private ClientFactory() {
    }

    public static void loadScript(WebView webView, String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    // True while the view's client is still the proxy the bridge installed.
    public static boolean hasClient(WebView webView) {
        return webView.getWebViewClient() instanceof WebViewClientProxy;
    }
}
