/*
 * Wraps an SDK express ad so that every call passes straight to the wrapped ad, except setting the
 * interaction listener, which goes through a proxy. The constructor installs one
 * ExpressListenerProxy on the ad, and later setExpressInteractionListener calls only change the
 * listener held inside that proxy. The proxy calls into s0 with the slot id and ad type on click
 * and on show, then forwards each callback to the current listener when one is set.
 */
package com.ae.ads.platform.thirdparty.csj.ad;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.vivo.mobilead.util.s0;

import java.util.Map;

import org.json.JSONObject;

/**
 * 包装TTNativeExpressAd
 */
public class ExpressAdWrapper extends AdWrapper<TTNativeExpressAd> implements TTNativeExpressAd {
    /**
     * Final and created once per wrapper, so every listener set through this wrapper is reached
     * through this same proxy.
     */
    private final ExpressListenerProxy listenerProxy;

    public ExpressAdWrapper(TTNativeExpressAd ad, String slotId, int adType) {
        super(ad, slotId, adType);
        listenerProxy = new ExpressListenerProxy(slotId, adType);
        // Needs the proxy built on the line above; the caller's own listener is never registered
        // on the ad directly.
        this.ad.setExpressInteractionListener(listenerProxy);
    }

    @Override
    public void destroy() {
        ad.destroy();
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return ad.getDislikeDialog(activity);
    }

    @Override
    public DislikeInfo getDislikeInfo() {
        return ad.getDislikeInfo();
    }

    @Override
    public View getExpressAdView() {
        return ad.getExpressAdView();
    }

    @Override
    public int getImageMode() {
        return ad.getImageMode();
    }

    @Override
    public int getInteractionType() {
        return ad.getInteractionType();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return ad.getMediaExtraInfo();
    }

    @Override
    public void registerClickableRects(JSONObject clickableRects) {
        ad.registerClickableRects(clickableRects);
    }

    @Override
    public void render() {
        ad.render();
    }

    @Override
    public void setCanInterruptVideoPlay(boolean isInterrupt) {
        ad.setCanInterruptVideoPlay(isInterrupt);
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        ad.setDislikeCallback(activity, callback);
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        ad.setDislikeDialog(dialog);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        ad.setDownloadListener(listener);
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        // Leaves the ad untouched: the listener is stored in the proxy already registered by the
        // constructor, which forwards callbacks to it.
        listenerProxy.setListener(listener);
    }

    @Override
    public void setSlideIntervalTime(int time) {
        ad.setSlideIntervalTime(time);
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {
        ad.setVideoAdListener(listener);
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        ad.showInteractionExpressAd(activity);
    }

    @Override
    public void unRegisterRects() {
        ad.unRegisterRects();
    }

    @Override
    public void uploadDislikeEvent(String s) {
        ad.uploadDislikeEvent(s);
    }

    /**
     * A listener set through this overload also receives onAdDismiss; one set through the other
     * overload gets it only if it also implements this interface.
     */
    @Override
    public void setExpressInteractionListener(AdInteractionListener listener) {
        listenerProxy.setListener(listener);
    }

    /**
     * 对TTNativeExpressAd.AdInteractionListener接口进行加层封装上报adType和slotId
     */
    public static class ExpressListenerProxy extends AdListenerProxy<ExpressAdInteractionListener>
            implements AdInteractionListener {

        public ExpressListenerProxy(String slotId, int adType) {
            super(slotId, adType);
        }

        @Override
        public void onAdClicked(View view, int i) {
            // Runs before the null check, so the s0 call happens on every click even when no
            // listener is set.
            s0.i(slotId, adType);
            if (null != listener) {
                listener.onAdClicked(view, i);
            }
        }

        @Override
        public void onAdDismiss() {
            // The stored listener is typed as ExpressAdInteractionListener, so the type test and
            // cast are needed to reach onAdDismiss; instanceof is false for null, so no separate
            // null check is needed.
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        }

        @Override
        public void onAdShow(View view,int i) {
            // As with clicks, this runs whether or not a listener is set.
            s0.j(slotId, adType);
            if (null != listener) {
                listener.onAdShow(view, i);
            }
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            // Render results are only forwarded; no s0 call is made for them.
            if (null != listener) {
                listener.onRenderFail(view, msg, code);
            }
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            if (null != listener) {
                listener.onRenderSuccess(view, width, height);
            }
        }
    }
}
