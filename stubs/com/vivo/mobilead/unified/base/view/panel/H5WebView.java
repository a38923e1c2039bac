// Stand-in for the vivo ad SDK's H5 ad web view (loads the ad's landing page).
package com.vivo.mobilead.unified.base.view.panel;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.LinkInfo;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.model.BackUrlInfo;

public class H5WebView extends CommonWebView {
    private AdModel adModel;
    private WebCallback webCallback;
    private boolean smartH5;
    private int from;
    private int preloadFlag;

    public H5WebView(Context context) {
        super(context, false);
    }

    public void setSmartH5(boolean smartH5) {
        this.smartH5 = smartH5;
    }

    public void bindAd(AdModel adModel, String requestId, BackUrlInfo backUrlInfo, int skipTime, int from) {
        this.adModel = adModel;
        this.from = from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setPreloadFlag(int preloadFlag) {
        this.preloadFlag = preloadFlag;
    }

    public void setWebCallback(WebCallback webCallback) {
        this.webCallback = webCallback;
    }

    /** Loads the bound ad's landing page, if it has one. */
    public void startLoading() {
        LinkInfo linkInfo = adModel != null ? adModel.getLinkInfo() : null;
        if (linkInfo != null && linkInfo.getLinkUrl() != null) {
            loadUrl(linkInfo.getLinkUrl());
        }
    }

    public void pauseContent() {
        onPause();
    }

    public void resumeContent() {
        onResume();
    }
}
