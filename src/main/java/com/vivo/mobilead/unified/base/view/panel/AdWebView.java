/*
 * Hosts an ad's web content over a transparent background. loadAd stores the ad, copies its cookie
 * setting and installs a client that reports load errors tagged with the caller's source.
 * setLightComponentsListener separately exposes a JavaScript bridge bound to this view and to the
 * listener.
 */
package com.vivo.mobilead.unified.base.view.panel;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideoInfo;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.callback.LightComponentsListener;
import com.vivo.mobilead.unified.base.callback.WebJsBridge;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.web.AdWebViewClient;

public class AdWebView extends CommonWebView implements S9View {
    private LightComponentsListener lightListener;
    private AdModel adModel;
    private String sourceText1 = decrypt_string.decrypt(new int[]{37685,  7});
    private String sourceText2 = decrypt_string.decrypt(new int[]{26300, 136});
    private String sourceText3 = decrypt_string.decrypt(new int[]{50414, 219});

    public AdWebView(Context context) {
        super(context, false);
        initView();
    }

    /**
     * The transparent background lets the ad layout underneath show through wherever the page
     * draws nothing, and bringToFront lifts this view above its siblings in the parent.
     */
    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);
        bringToFront();
    }

    /**
     * The bridge is added only for a non-null listener; passing null later does not remove a
     * bridge registered before.
     */
    public void setLightComponentsListener(LightComponentsListener lightListener) {
        this.lightListener = lightListener;
        if (this.lightListener != null) {
            addJavascriptInterface(new WebJsBridge(getContext(), this, this.lightListener), decrypt_string.decrypt(new int[]{23341,  76,  73, 126,  78,  95,  68,  93,  89}));
        }
    }

    /**
     * A null model is still stored, so getAdModel then returns null, and the early return leaves
     * any previously installed web client in place.
     */
    public void loadAd(AdModel adModel, final String source) {
        this.adModel = adModel;
        if (this.adModel == null) {
            return;
        }
        AdVideoInfo videoInfo = this.adModel.getVideoInfo();
        // Without video info, the inherited cookie flag keeps whatever value it already had.
        if (videoInfo != null) {
            isCookieAccess = videoInfo.isCookieAccessEnabled();
        }
        setWebViewClient(new AdWebViewClient(getContext(), this, this, adModel.getWebOption(), false, adModel) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The report runs after the default handling and reads the model held at the time
                // of the failure, not the one passed to this call.
                AdReportUtil.reportWebError(AdWebView.this.adModel, source, 1, 1);
            }
        });
    }

    public static AdModel getAdModel(AdWebView adWebView) {
        return adWebView.adModel;
    }
}
