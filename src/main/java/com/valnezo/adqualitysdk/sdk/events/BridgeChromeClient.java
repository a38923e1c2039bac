/*
 * Forwards chrome events to the owning JsBridge: each JavaScript prompt reaches its onPageFinished
 * carrying the prompt message, and the first time load progress reaches 100 its onPageStarted
 * fires.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class BridgeChromeClient extends WebChromeClient {

    /**
     * Once set it stays set, so later loads through this client never notify again;
     * JsBridge.resetChromeClient installs a new client to re-arm it.
     */
    private boolean progressDone = false;
    private JsBridge owner;

    public BridgeChromeClient(JsBridge owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult promptResult) {
        owner.onPageFinished(webView, s1);
        // Returning false leaves the prompt to WebView's default handling.
        return false;
    }

    @Override
    public final void onProgressChanged(WebView view, final int newProgress) {
        if (newProgress == 100 && !progressDone) {
            progressDone = true;
            owner.onPageStarted(view);
        }

    }
}
