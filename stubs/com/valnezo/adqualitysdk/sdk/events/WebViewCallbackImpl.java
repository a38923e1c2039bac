// Stand-in for the ad quality SDK's WebView callbacks that report to the script handlers of one thread.
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

public final class WebViewCallbackImpl extends WebViewCallbackAdapter {
    private final AdEventDispatcher dispatcher;
    private final boolean onMainThread;

    public WebViewCallbackImpl(AdEventDispatcher dispatcher, boolean onMainThread) {
        this.dispatcher = dispatcher;
        this.onMainThread = onMainThread;
    }

    private void report(String name, JSONObject json, WebView webView, Object extra, Activity activity) {
        AdEventDispatcher.reportEventFor(dispatcher, name, onMainThread, false,
                Arrays.asList(json, webView, extra, activity));
    }

    @Override
    public void onShow(JSONObject json, WebView webView, Activity activity) {
        report("onShow", json, webView, null, activity);
    }

    @Override
    public void onClick(JSONObject json, WebView webView, Activity activity) {
        report("onClick", json, webView, null, activity);
    }

    @Override
    public void onClick(JSONObject json, WebView webView, Object extra, Activity activity) {
        report("onClick", json, webView, extra, activity);
    }

    @Override
    public void onLoad(JSONObject json, WebView webView, Activity activity) {
        report("onLoad", json, webView, null, activity);
    }

    @Override
    public void onError(JSONObject json, WebView webView, Activity activity) {
        report("onError", json, webView, null, activity);
    }

    @Override
    public void onError(JSONObject json, WebView webView, Object extra, Activity activity) {
        report("onError", json, webView, extra, activity);
    }

    @Override
    public void onClose(JSONObject json, WebView webView, Activity activity) {
        report("onClose", json, webView, null, activity);
    }

    @Override
    public void onClose(JSONObject json, WebView webView, Object extra, Activity activity) {
        report("onClose", json, webView, extra, activity);
    }
}
