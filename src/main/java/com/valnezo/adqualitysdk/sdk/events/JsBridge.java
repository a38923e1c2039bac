/*
 * Attaches one bridge per WebView, replacing the view's WebViewClient and WebChromeClient with
 * bridge clients that call back into it. It fans each callback out to the registered
 * WebViewCallbacks listeners. Instances sit in a static map keyed weakly by WebView, so
 * getOrCreate hands back the same bridge for a view.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class JsBridge implements WebViewCallbacks {
    private static Map<WebView, JsBridge> instances = new WeakHashMap<>();

    private WebViewClientHolder jsChannel;
    private String scheme;
    private Set<WebViewCallbacks> listeners = new HashSet<>();

    private JsBridge(WebView webView, String scheme) {

        this.scheme = scheme;
        jsChannel = new WebViewClientHolder(webView);

        jsChannel.setWebViewClient(new BridgeWebViewClient(this));
        jsChannel.setWebChromeClient(new BridgeChromeClient(this));
    }

    /**
     * The scheme is used only when the bridge is first created; a later call for the same WebView
     * with another scheme still gets the existing bridge and its original scheme.
     */
    public static JsBridge getOrCreate(WebView webView, String scheme) {

        JsBridge bridge = instances.get(webView);

        if (bridge == null) {
            bridge = new JsBridge(webView, scheme);
            instances.put(webView, bridge);
        }

        return bridge;
    }

    /**
     * Static accessor that BridgeWebViewClient uses to match and strip the scheme prefix.
     */
    public static String getScheme(JsBridge self) {
        return self.scheme;
    }

    public final EventDispatcher2.AdListener getListener() {
        return jsChannel.getListener();
    }

    @Override
    public final void onPageEvent(WebView view, String url, boolean urlChanged) {

        // Copying the set first lets a listener add or remove listeners during its callback
        // without disturbing this loop. The null check skips a null that addListener may have
        // stored, since HashSet accepts null.
        HashSet<WebViewCallbacks> snapshot = new HashSet<WebViewCallbacks>(listeners);

        for (WebViewCallbacks callbacks : snapshot) {
            if (callbacks != null) {
                callbacks.onPageEvent(view, url, urlChanged);
            }
        }
    }

    public final void removeListener(WebViewCallbacks wv) {
        listeners.remove(wv);
    }

    /**
     * A fresh client starts with cleared loading, loaded and originalUrl state.
     */
    public final void resetWebClient() {
        jsChannel.setWebViewClient(new BridgeWebViewClient(this));
    }

    public final WebView getWebView() {
        return jsChannel.getWebView();
    }

    @Override
    public final void onPageStarted(WebView view) {

        HashSet<WebViewCallbacks> snapshot = new HashSet<WebViewCallbacks>(listeners);

        for (WebViewCallbacks callbacks : snapshot) {
            if (callbacks != null) {
                callbacks.onPageStarted(view);
            }
        }
    }

    @Override
    public final void onReceivedError(WebView view, String error, String url) {

        HashSet<WebViewCallbacks> snapshot = new HashSet<WebViewCallbacks>(listeners);

        for (WebViewCallbacks callbacks : snapshot) {
            if (callbacks != null) {
                callbacks.onReceivedError(view, error, url);
            }
        }
    }

    public final void addListener(WebViewCallbacks wv) {
        listeners.add(wv);
    }

    public final boolean isReady() {
        return jsChannel.isAttached();
    }

    /**
     * The new chrome client re-arms the one-time progress notification.
     */
    public final void resetChromeClient() {
        jsChannel.setWebChromeClient(new BridgeChromeClient(this));
    }

    @Override
    public final void onPageFinished(WebView view, String title) {

        HashSet<WebViewCallbacks> snapshot = new HashSet<WebViewCallbacks>(listeners);

        for (WebViewCallbacks callbacks : snapshot) {
            if (callbacks != null) {
                callbacks.onPageFinished(view, title);
            }
        }
    }
}
