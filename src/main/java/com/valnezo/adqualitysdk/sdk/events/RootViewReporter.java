/*
 * Uses the WebView's root view, found by ViewFinder, as the session object that WebViewTracker
 * passes along with messages.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.webkit.WebView;

public final class RootViewReporter extends WebViewTracker {
    @Override
    public Object createSession(WebView webView) {
        return ViewFinder.getRootView(webView);
    }
}
