// Stand-in for the Pangle ad SDK class WebViewJsUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class WebViewJsUtils {
    public WebViewJsUtils() {
    }
    public static void evaluateJs(android.webkit.WebView webView, String script) {}
}
