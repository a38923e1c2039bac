/*
 * Checks a URL against the tracker's whitelist before loading. It loads only when the tracker is
 * active and either the whitelist is null or empty or the URL starts with one of its entries; in
 * that case it calls WebViewListener.requestUrlLoad. Otherwise, including when the tracker is
 * inactive, nothing happens.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.webkit.WebView;

import java.util.List;

public final class WhitelistCheckTask extends BaseTask {
    private WebViewListener outer;
    private String url;
    private WebView webView;
    private boolean forceLoad;

    public WhitelistCheckTask(WebViewListener outer, WebView webView, String url, boolean forceLoad) {
        this.outer = outer;
        this.webView = webView;
        this.url = url;
        this.forceLoad = forceLoad;
    }

    @Override
    public final void execute() {
        if (WebViewTracker.isActive(outer.outer)) {
            if (WebViewTracker.getWhitelist(this.outer.outer) == null || WebViewTracker.getWhitelist(this.outer.outer).isEmpty()) {
                WebViewListener.requestUrlLoad(this.outer, this.webView, this.url, this.forceLoad);
                return;
            }

            for (String item : (List<String>) WebViewTracker.getWhitelist(this.outer.outer)) {
                // Prefix match, so an entry also matches any longer URL that begins with it; the
                // first match loads once and stops the loop.
                if (this.url.startsWith(item)) {
                    WebViewListener.requestUrlLoad(this.outer, this.webView, this.url, this.forceLoad);
                    return;
                }
            }
        }

    }
}
