/*
 * Sits between the SDK's splash loader and a caller's splash listener, forwarding each of its four
 * callbacks only when that listener is non-null. On load success it first calls s0.l with the slot
 * id and ad type. On render success it passes the listener a SplashAdWrapper built from the same
 * slot id and ad type instead of the raw ad.
 */
package com.ae.ads.platform.thirdparty.csj.listener;

import com.ae.ads.platform.thirdparty.csj.ad.SplashAdWrapper;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.vivo.mobilead.util.s0;

/**
 * 对CSJSplashAdListener接口进行加层封装上报adType和slotId
 */
public class SplashListenerProxy implements TTAdNative.CSJSplashAdListener {
    public TTAdNative.CSJSplashAdListener listener;
    public String slotId;
    public int adType;

    public SplashListenerProxy(TTAdNative.CSJSplashAdListener listener, String slotId, int adType) {
        this.listener = listener;
        this.slotId = slotId;
        this.adType = adType;
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        if (null != listener) {
            listener.onSplashLoadFail(csjAdError);
        }
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        s0.l(slotId, adType);
        if (null != listener) {
            listener.onSplashLoadSuccess(ad);
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
        if (null != listener) {
            listener.onSplashRenderFail(ad, csjAdError);
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        if (null != listener) {
            // A null ad is passed on as null rather than wrapped; the failure callbacks pass the
            // raw ad unchanged.
            listener.onSplashRenderSuccess(ad == null ? null : new SplashAdWrapper(ad, slotId, adType));
        }
    }
}
