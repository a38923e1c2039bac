/*
 * Handles a user action on an express ad. buildViewInfo measures the ad's web view on screen, and
 * reportAction picks a path from the action's type field: an immediate dispatch, a preload, or
 * nothing. When a request goes out, a click is logged against the ad container. Every call ends by
 * notifying the ad with event 105. Both methods read shared state from the ExpressAdImpl given to
 * the constructor, and each request uses the AdLoadListener as its callback.
 */
package com.qq.e.comm.plugin.gdtnativead;

import android.graphics.Rect;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.RequestDispatcher;
import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;
import com.qq.e.comm.plugin.chain.AdRequest.Builder;
import com.qq.e.comm.plugin.config4.ViewInfo;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ViewReporter;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.util.GDTLogger;

import org.json.JSONObject;

public class ExposureReporter {

    private ExpressAdImpl ad;
    private AdLoadListener reporter;

    public ExposureReporter(ExpressAdImpl ad, AdLoadListener reporter) {
        this.ad = ad;
        this.reporter = reporter;
    }

    /**
     * Returns the view's full size and its on-screen size, or null in three cases: the web view is
     * missing, it has no view, or no part of it is on screen. Only the missing-web-view case also
     * logs an error and reports event 100332 with the ad's trace info.
     */
    private ViewInfo buildViewInfo() {
        AdWebView adView = ad.webView;
        if (adView == null) {
            GDTLogger.e(decrypt_string.decrypt(new int[]{42801, 120712, 128714, 128715, 119937, 129075, 129289, 88125,
                    129358, 127867, 103, 88, 84, 70, 125195, 122187}));
            EventReporter.report(100332, ad.traceInfo);
            return null;
        }
        View view = adView.getView();
        if (view == null) {
            return null;
        }

        Rect viewRect = new Rect();
        // getGlobalVisibleRect is false when the view is fully clipped or off screen. A 300x250
        // view scrolled halfway out vertically gives ViewInfo(true, 300, 250, 300, 125, ...).
        if (view.getGlobalVisibleRect(viewRect)) {
            return new ViewInfo(true, view.getWidth(), view.getHeight(), viewRect.width(), viewRect.height(), view.toString());
        }
        Logger2.logArgs(decrypt_string.decrypt(new int[]{24151, 22, 51, 119, 62, 36, 119, 57, 56, 35, 119, 33, 62, 36, 62, 53, 59,
                50, 121}), new Object[0]);
        return null;
    }

    /**
     * adType 是否为 1、2 或 3
     */
    private boolean isSupportedType(String adType) {
        // adType comes from JSONObject.optString, which does not return null, so equals is safe to
        // call here. An absent or unexpected value fails all three checks and takes the preload
        // branch.
        if (adType.equals(String.valueOf(1)) || adType.equals(String.valueOf(2))
                || adType.equals(String.valueOf(3))) {
            return true;
        }
        return false;
    }

    public void reportAction(JSONObject data) {
        // viewInfo may be null here and is passed into the request builder as is.
        ViewInfo viewInfo = buildViewInfo();
        String adType = data.optString(decrypt_string.decrypt(new int[]{49897, 136, 138, 157, 128, 134, 135}));
        AdInfo3 adInfo = ad.adInfo;
        String posId;
        // Types 1 to 3 dispatch at once. Any other type only preloads, with the ad's extras
        // attached, and only when ad.state is 1. In any other state no request is sent and no
        // click is logged.
        if (isSupportedType(adType)) {
            posId = ad.getPosId();
            Builder builder = new Builder(adInfo).setAdListener(viewInfo).setName(posId);
            RequestDispatcher.dispatch(builder.build(), reporter);
            ViewReporter.reportClick(ad.container, adInfo, posId);
        } else {
            if (ad.state == 1) {
                posId = ad.getPosId();
                Builder builder = new Builder(adInfo).setAdListener(viewInfo).setName(posId)
                        .setExtras(ad.getExtras());
                RequestDispatcher.preload(builder.build(), reporter);
                ViewReporter.reportClick(ad.container, adInfo, posId);
            }
        }
        // Event 105 carrying the ad's payload is sent on every call, whether or not a request went
        // out.
        ad.dispatch(105, new Object[]{ad.payload});
    }


}
