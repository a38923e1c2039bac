// Stand-in for the vivo ad SDK's web view client of ad pages (pages stay in the ad's web view).
package com.vivo.mobilead.web;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vivo.ad.model.AdModel;

public class AdWebViewClient extends WebViewClient {
    protected final Context context;
    protected final AdModel adModel;

    public AdWebViewClient(Context context, WebView webView, View clickView, String webOption, boolean external) {
        this(context, webView, clickView, webOption, external, null);
    }

    public AdWebViewClient(Context context, WebView webView, View clickView, String webOption, boolean external,
                           AdModel adModel) {
        this.context = context;
        this.adModel = adModel;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
