/*
 * Tracks page loads for one WebView and reports them to its JsBridge. Navigations whose URL starts
 * with the bridge's scheme are consumed and reported through onReceivedError. Other navigations go
 * to onPageEvent with a flag saying whether the page changed. Page start and finish both notify
 * onPageStarted. The loading, loaded and originalUrl fields carry state between these callbacks.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class BridgeWebViewClient extends WebViewClient {

    private JsBridge owner;
    private boolean loading = false;
    private boolean loaded = false;
    private String originalUrl = null;

    public BridgeWebViewClient(JsBridge owner) {
        super();
        this.owner = owner;
    }

    /**
     * Reports a change when a load has started after an earlier one finished or was overridden, or
     * when the WebView's original URL now differs from the first one recorded.
     */
    private boolean isUrlChanged(final WebView webView) {

        boolean originChanged = false;
        if (loading && loaded) {
            originChanged = true;
        } else if (webView.getOriginalUrl() != null && originalUrl != null && !webView.getOriginalUrl().equals(originalUrl)) {
            originChanged = true;
        }

        return originChanged;
    }

    private boolean handleScheme(WebView webView, String url) {

        if (url.startsWith(JsBridge.getScheme(owner))) {
            originalUrl = webView.getOriginalUrl();
            // With a scheme of "abc:" and URL "abc:hello", "hello" is passed on, with the scheme
            // itself as the second argument.
            String error = url.substring(JsBridge.getScheme(owner).length());
            owner.onReceivedError(webView, JsBridge.getScheme(owner), error);
            // True tells WebView not to navigate to the scheme URL.
            return true;
        }

        return false;
    }

    @Override
    public final void onPageFinished(final WebView webView, String url) {
        owner.onPageStarted(webView);
        loading = false;
        loaded = true;
        if (originalUrl == null) {
            originalUrl = webView.getOriginalUrl();
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        owner.onPageStarted(webView);
        // After a finished load this makes loading and loaded both true, so the next overridden
        // navigation is reported as a change.
        loading = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Delegates to the string overload so both callback forms share the same handling.
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (handleScheme(webView, url)) {
            return true;
        }

        if (originalUrl == null) {
            originalUrl = webView.getOriginalUrl();
        }

        owner.onPageEvent(webView, url, isUrlChanged(webView));

        loaded = true;
        loading = false;
        // False lets WebView load the URL itself.
        return false;
    }
}
