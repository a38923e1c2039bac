// Stand-in for the ad quality SDK's ad WebView callbacks that report to the script handlers of one thread.
package com.valnezo.adqualitysdk.sdk.events;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

public final class WebViewEventImpl extends WebViewEventAdapter {
    private final AdEventDispatcher dispatcher;
    private final boolean onMainThread;

    public WebViewEventImpl(AdEventDispatcher dispatcher, boolean onMainThread) {
        this.dispatcher = dispatcher;
        this.onMainThread = onMainThread;
    }

    private void report(String name, JSONObject json, WebView webView, Object extra, View container) {
        AdEventDispatcher.reportEventFor(dispatcher, name, onMainThread, false,
                Arrays.asList(json, webView, extra, container));
    }

    @Override
    public void onWebLoad(JSONObject json, WebView webView, View container) {
        report("onLoad", json, webView, null, container);
    }

    @Override
    public void onWebShow(JSONObject json, WebView webView, View container) {
        report("onShow", json, webView, null, container);
    }

    @Override
    public void onWebClick(JSONObject json, WebView webView, View container) {
        report("onClick", json, webView, null, container);
    }

    @Override
    public void onWebClick(JSONObject json, WebView webView, Object extra, View container) {
        report("onClick", json, webView, extra, container);
    }

    @Override
    public void onWebError(JSONObject json, WebView webView, View container) {
        report("onError", json, webView, null, container);
    }

    @Override
    public void onWebError(JSONObject json, WebView webView, Object extra, View container) {
        report("onError", json, webView, extra, container);
    }

    @Override
    public void onWebClose(JSONObject json, WebView webView, View container) {
        report("onClose", json, webView, null, container);
    }

    @Override
    public void onWebClose(JSONObject json, WebView webView, Object extra, View container) {
        report("onClose", json, webView, extra, container);
    }
}
