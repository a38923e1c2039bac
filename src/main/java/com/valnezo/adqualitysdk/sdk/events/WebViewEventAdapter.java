package com.valnezo.adqualitysdk.sdk.events;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Base event bridge that forwards every {@link JsCallback} method to a no-op
 * overload taking a {@link WebView} and a parent {@link View}. Subclass and
 * override only the methods relevant to the current use case.
 */
public class WebViewEventAdapter implements JsCallback {

    public void onWebError(JSONObject jsonObject, WebView webView, View parentView) {}
    public void onWebClose(JSONObject jsonObject, WebView webView, View parentView) {}
    public void onWebClick(JSONObject jsonObject, WebView webView, View parentView) {}
    public void onWebShow(JSONObject jsonObject, WebView webView, View parentView) {}
    public void onWebLoad(JSONObject jsonObject, WebView webView, View parentView) {}
    public void onWebError(JSONObject jsonObject, WebView webView, Object extra, View parentView) {}
    public void onWebClose(JSONObject jsonObject, WebView webView, Object extra, View parentView) {}
    public void onWebClick(JSONObject jsonObject, WebView webView, Object extra, View parentView) {}

    /**
     * The routing here differs from ViewEventAdapter, so the same JsCallback method reaches a
     * different kind of handler in each adapter.
     */
    @Override
    public void onError(JSONObject jsonObject, Object objectOne, Object extra, Object objectTwo) {
        // objectOne must be a WebView and objectTwo a View, or ClassCastException is thrown. A
        // null casts through unchanged.
        onWebError(jsonObject, (WebView) objectOne, extra, (View) objectTwo);
    }

    @Override
    public void onError(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        // The three-argument onError reaches onWebLoad, while in ViewEventAdapter the same
        // call reaches onViewTouched.
        onWebLoad(jsonObject, (WebView) objectOne, (View) objectTwo);
    }

    @Override
    public void onClose(JSONObject jsonObject, Object objectOne, Object extra, Object objectTwo) {
        onWebClose(jsonObject, (WebView) objectOne, extra, (View) objectTwo);
    }

    @Override
    public void onClose(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        // onClose reaches onWebShow.
        onWebShow(jsonObject, (WebView) objectOne, (View) objectTwo);
    }

    @Override
    public void onLoad(JSONObject jsonObject, Object objectOne, Object extra, Object objectTwo) {
        onWebClick(jsonObject, (WebView) objectOne, extra, (View) objectTwo);
    }

    @Override
    public void onLoad(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        onWebClick(jsonObject, (WebView) objectOne, (View) objectTwo);
    }

    @Override
    public void onClick(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        // onClick reaches onWebError, and onWebClick is reached only from the
        // three-argument onLoad.
        onWebError(jsonObject, (WebView) objectOne, (View) objectTwo);
    }

    @Override
    public void onShow(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        // onShow reaches onWebClose.
        onWebClose(jsonObject, (WebView) objectOne, (View) objectTwo);
    }
}
