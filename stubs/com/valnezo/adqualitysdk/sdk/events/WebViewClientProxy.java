// Stand-in for the ad quality SDK's WebView client that puts its own client in front of the page's.
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public final class WebViewClientProxy extends WebViewClient implements EventDispatcher2.AdListener {
    private final WebViewClient existing;
    private final WebViewClient client;

    public WebViewClientProxy(WebViewClient existing, WebViewClient client) {
        this.existing = existing;
        this.client = client;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        client.onPageStarted(view, url, favicon);
        if (existing != null) {
            existing.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        client.onPageFinished(view, url);
        if (existing != null) {
            existing.onPageFinished(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (client.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        return existing != null && existing.shouldOverrideUrlLoading(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (client.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return existing != null && existing.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        client.onReceivedError(view, request, error);
        if (existing != null) {
            existing.onReceivedError(view, request, error);
        }
    }

    // Events reaching the proxy as a listener go on to the page's client when it listens too.
    private JsCallback next() {
        return existing instanceof JsCallback ? (JsCallback) existing : new NoOpTracker();
    }

    @Override
    public void onShow(JSONObject json, Object target, Object host) {
        next().onShow(json, target, host);
    }

    @Override
    public void onClick(JSONObject json, Object target, Object host) {
        next().onClick(json, target, host);
    }

    @Override
    public void onLoad(JSONObject json, Object target, Object host) {
        next().onLoad(json, target, host);
    }

    @Override
    public void onLoad(JSONObject json, Object target, Object extra, Object host) {
        next().onLoad(json, target, extra, host);
    }

    @Override
    public void onError(JSONObject json, Object target, Object host) {
        next().onError(json, target, host);
    }

    @Override
    public void onError(JSONObject json, Object target, Object extra, Object host) {
        next().onError(json, target, extra, host);
    }

    @Override
    public void onClose(JSONObject json, Object target, Object host) {
        next().onClose(json, target, host);
    }

    @Override
    public void onClose(JSONObject json, Object target, Object extra, Object host) {
        next().onClose(json, target, extra, host);
    }
}
