/*
 * Runs off the main thread to build the encoded script through WebViewInjector.extractContent,
 * then posts a LoadScriptTask so the WebView receives it on the main thread.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.webkit.WebView;

public final class InjectTask extends ReportTask {


    private WebViewInjector injector;


    public final WebView webView;

    public InjectTask(WebViewInjector injector, WebView webView) {
        super();
        this.injector = injector;
        this.webView = webView;
    }

    @Override
    public final void run() {
        EventQueue.runOnMainThread(new LoadScriptTask(this,WebViewInjector.extractContent(this.injector)));
    }
}
