package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Casts the generic arguments to WebView and Activity and forwards each call to a typed overload,
 * which does nothing by default. The target name differs from the interface name: onShow goes to
 * onError, onClick to onShow, onLoad to onClick, onError to onLoad (the pairing the
 * dispatcher's wrappers use), and onClose with extra goes to
 * onClick. Override the target overload, not the same-named one.
 */
public class WebViewCallbackAdapter implements JsCallback {

    public void onShow(JSONObject json, WebView webView, Activity activity) {
    }

    @Override
    public void onShow(JSONObject json, Object target, Object host) {
        this.onError(json, (WebView) target, (Activity) host);
    }

    public void onClick(JSONObject json, WebView webView, Activity activity) {
    }

    public void onClick(JSONObject json, WebView webView, Object extra, Activity activity) {
    }

    @Override
    public void onClick(JSONObject json, Object target, Object host) {
        this.onShow(json, (WebView) target, (Activity) host);
    }

    public void onLoad(JSONObject json, WebView webView, Activity activity) {
    }

    @Override
    public void onLoad(JSONObject json, Object target, Object host) {
        this.onClick(json, (WebView) target, (Activity) host);
    }

    @Override
    public void onLoad(JSONObject json, Object target, Object extra, Object host) {
        this.onError(json, (WebView) target, extra, (Activity) host);
    }

    public void onError(JSONObject json, WebView webView, Activity activity) {
    }

    public void onError(JSONObject json, WebView webView, Object extra, Activity activity) {
    }

    @Override
    public void onError(JSONObject json, Object target, Object host) {
        this.onLoad(json, (WebView) target, (Activity) host);
    }

    @Override
    public void onError(JSONObject json, Object target, Object extra, Object host) {
        this.onClose(json, (WebView) target, extra, (Activity) host);
    }

    public void onClose(JSONObject json, WebView webView, Activity activity) {
    }

    public void onClose(JSONObject json, WebView webView, Object extra, Activity activity) {
    }

    @Override
    public void onClose(JSONObject json, Object target, Object host) {
        this.onClose(json, (WebView) target, (Activity) host);
    }

    @Override
    public void onClose(JSONObject json, Object target, Object extra, Object host) {
        this.onClick(json, (WebView) target, extra, (Activity) host);
    }
}
