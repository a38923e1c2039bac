// Stand-in for the Pangle ad SDK's web view of an interactive UGeno widget.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.adsdk.ugeno.tree.DataSource;

import java.util.Map;

public class InteractWebView extends WebView {
    private Map<String, Object> extraMap;
    private DataSource dataSource;

    public InteractWebView(Context context) {
        super(context);
    }

    public void setUGenExtraMap(Map<String, Object> extraMap) {
        this.extraMap = extraMap;
    }

    public void setUGenContext(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void initWebSettings() {
        getSettings().setJavaScriptEnabled(true);
    }

    public void initJsBridge() {
    }

    public void loadPage(String url) {
        loadUrl(url);
    }
}
