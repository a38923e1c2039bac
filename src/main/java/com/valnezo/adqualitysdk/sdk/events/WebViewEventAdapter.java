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

    public void onWebViewChanged(JSONObject jsonObject, WebView webView, View parentView) {}
    public void onWebViewTouched(JSONObject jsonObject, WebView webView, View parentView) {}
    public void onWebViewClicked(JSONObject jsonObject, WebView webView, View parentView) {}
    public void onWebViewHidden(JSONObject jsonObject, WebView webView, View parentView) {}
    public void onWebViewShown(JSONObject jsonObject, WebView webView, View parentView) {}
    public void onWebViewChangedWithExtra(JSONObject jsonObject, WebView webView, Object extra, View parentView) {}
    public void onWebViewTouchedWithExtra(JSONObject jsonObject, WebView webView, Object extra, View parentView) {}
    public void onWebViewClickedWithExtra(JSONObject jsonObject, WebView webView, Object extra, View parentView) {}

    /**
     * The routing here differs from ViewEventAdapter, so the same JsCallback method reaches a
     * different kind of handler in each adapter.
     */
    @Override
    public void onError(JSONObject jsonObject, Object objectOne, Object extra, Object objectTwo) {
        // objectOne must be a WebView and objectTwo a View, or ClassCastException is thrown. A
        // null casts through unchanged.
        onWebViewChangedWithExtra(jsonObject, (WebView) objectOne, extra, (View) objectTwo);
    }

    @Override
    public void onError(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        // The three-argument onError reaches onWebViewShown, while in ViewEventAdapter the same
        // call reaches onViewTouched.
        onWebViewShown(jsonObject, (WebView) objectOne, (View) objectTwo);
    }

    @Override
    public void onClose(JSONObject jsonObject, Object objectOne, Object extra, Object objectTwo) {
        onWebViewTouchedWithExtra(jsonObject, (WebView) objectOne, extra, (View) objectTwo);
    }

    @Override
    public void onClose(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        // onClose reaches onWebViewHidden, the opposite of the shown handler that ViewEventAdapter
        // uses.
        onWebViewHidden(jsonObject, (WebView) objectOne, (View) objectTwo);
    }

    @Override
    public void onLoad(JSONObject jsonObject, Object objectOne, Object extra, Object objectTwo) {
        onWebViewClickedWithExtra(jsonObject, (WebView) objectOne, extra, (View) objectTwo);
    }

    @Override
    public void onLoad(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        onWebViewClicked(jsonObject, (WebView) objectOne, (View) objectTwo);
    }

    @Override
    public void onClick(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        // onClick reaches onWebViewChanged, and onWebViewClicked is reached only from the
        // three-argument onLoad.
        onWebViewChanged(jsonObject, (WebView) objectOne, (View) objectTwo);
    }

    @Override
    public void onShow(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        // onShow reaches onWebViewTouched, so shown events go to the touched handler.
        onWebViewTouched(jsonObject, (WebView) objectOne, (View) objectTwo);
    }
}
