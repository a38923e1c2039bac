// Stand-in for the GDT SDK's ad web view (its JS bridge router and the scripts run in the page).
package com.qq.e.comm.plugin.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.qq.e.comm.plugin.action.ActionInfo;
import com.qq.e.comm.plugin.deeplink.ApiRouter;
import com.qq.e.comm.plugin.deeplink.JsBridge;

import java.util.ArrayList;
import java.util.List;

public class AdWebView {

    private final JsBridge jsBridge = new ApiRouter(this);
    private final List<String> evaluatedScripts = new ArrayList<String>();
    private final List<String> loadedUrls = new ArrayList<String>();
    private final List<ActionInfo> actions = new ArrayList<ActionInfo>();
    private WebView webView;

    public AdWebView() {
    }

    /**
     * With a context the page is shown in a platform web view.
     */
    public AdWebView(Context context) {
        if (context != null) {
            webView = new WebView(context);
        }
    }

    public JsBridge getJsBridge() {
        return jsBridge;
    }

    /**
     * There is no page here: scripts are kept in the order they were run.
     */
    public void evaluateScript(String script) {
        evaluatedScripts.add(script);
    }

    public List<String> getEvaluatedScripts() {
        return evaluatedScripts;
    }

    /**
     * There is no page here: the URLs are kept in the order they were loaded.
     */
    public void loadUrl(String url) {
        loadedUrls.add(url);
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public List<String> getLoadedUrls() {
        return loadedUrls;
    }

    /**
     * The platform web view, or null without a context.
     */
    public View getView() {
        return webView;
    }

    public String getUserAgent() {
        return webView == null ? null : webView.getSettings().getUserAgentString();
    }

    /**
     * Actions the page asked for, kept in order.
     */
    public void handleAction(ActionInfo action) {
        actions.add(action);
    }

    public List<ActionInfo> getActions() {
        return actions;
    }

    public void destroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
