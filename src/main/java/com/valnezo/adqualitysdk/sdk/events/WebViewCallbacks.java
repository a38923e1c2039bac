/*
 * Callbacks for a web view's page start, page finish, load errors with code and failing URL, and
 * page events that carry a script string and a flag.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.webkit.WebView;

public interface WebViewCallbacks {
    void onPageEvent(WebView view, String script, boolean b);
    void onPageFinished(WebView view, String url);
    void onPageStarted(WebView view);
    void onReceivedError(WebView view, String code, String failingUrl);
}
