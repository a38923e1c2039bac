// Stand-in for the GDT SDK's ad web view (its JS bridge router and the scripts run in the page).
package com.qq.e.comm.plugin.webview;

import android.view.View;

import com.qq.e.comm.plugin.deeplink.ApiRouter;
import com.qq.e.comm.plugin.deeplink.JsBridge;

import java.util.ArrayList;
import java.util.List;

public class AdWebView {

    private final JsBridge jsBridge = new ApiRouter(this);
    private final List<String> evaluatedScripts = new ArrayList<String>();
    private final List<String> loadedUrls = new ArrayList<String>();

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
    }

    public List<String> getLoadedUrls() {
        return loadedUrls;
    }

    /**
     * No page, so no view: null.
     */
    public View getView() {
        return null;
    }
}
