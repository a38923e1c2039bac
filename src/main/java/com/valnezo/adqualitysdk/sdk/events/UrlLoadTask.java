/*
 * Holds a WebView, its message and a report flag. When executed, it posts a MessageSendTask to the
 * worker thread with the view's original URL and a fresh session from the tracker.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.webkit.WebView;

public final class UrlLoadTask extends BaseTask {
    public final WebViewListener outer;
    public final WebView webView;
    public final String message;
    public final boolean reportFlag;

    public UrlLoadTask(WebViewListener outer, WebView webView, String data, boolean reportUrl) {
        this.outer = outer;
        this.webView = webView;
        this.message = data;
        this.reportFlag = reportUrl;
    }

    @Override
    public final void execute() {
        EventQueue.postToWorkerThread(new MessageSendTask(this, webView.getOriginalUrl(), outer.outer.createSession(webView)));
    }
}
