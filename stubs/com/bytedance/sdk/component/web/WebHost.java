// Stand-in for the Pangle SDK's web view host: a frame holding one WebView.
package com.bytedance.sdk.component.web;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebHost extends FrameLayout {
    private final WebView webView;

    public WebHost(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getView() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }

    public void addJavascriptInterface(Object target, String name) {
        webView.addJavascriptInterface(target, name);
    }

    public void removeJavascriptInterface(String name) {
        webView.removeJavascriptInterface(name);
    }

    public void addNativeBridge(Object bridge, String name) {
        webView.addJavascriptInterface(bridge, name);
    }

    public void removeNativeBridge(String name) {
        webView.removeJavascriptInterface(name);
    }
}
