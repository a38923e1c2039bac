// Stand-in for the Pangle SDK's SSWebView: a frame holding one WebView.
package com.bytedance.sdk.component.widget;

import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class SSWebView extends FrameLayout {
    private final WebView webView;
    private boolean preventTouchEvent;

    public interface ScrollListener {
        void onScroll(int y);
    }

    public interface PageVisibilityListener {
        void onPageVisibilityChanged(boolean isVisible);
    }

    public SSWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void addJavascriptInterface(com.bytedance.sdk.component.adexpress.webpool.JsBridgeHandler handler, String name) {
        webView.addJavascriptInterface(handler, name);
    }

    public void destroy() {
        webView.destroy();
    }

    public void reset() {
        webView.stopLoading();
        webView.clearHistory();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void setIsPreventTouchEvent(boolean prevent) {
        this.preventTouchEvent = prevent;
    }

    public boolean isPreventTouchEvent() {
        return preventTouchEvent;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setWebChromeClient(android.webkit.WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    public void setMixedContentMode(int mode) {
        webView.getSettings().setMixedContentMode(mode);
    }

    public void setDisplayZoomControls(boolean show) {
        webView.getSettings().setDisplayZoomControls(show);
    }

    public String getUserAgentString() {
        return webView.getSettings().getUserAgentString();
    }

    public void refresh() {
        webView.reload();
    }

    public void retryLoad() {
        webView.reload();
    }

    public void onRestart() {
        webView.onResume();
    }

    public void applyRenderConfig(int type, Object config) {
    }

    public void reportCompatibility(int type, Object config) {
    }
}
