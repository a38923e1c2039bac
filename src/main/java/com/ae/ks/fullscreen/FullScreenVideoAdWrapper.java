package com.ae.ks.fullscreen;

import android.app.Activity;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

/**
 * 三方广告： 全屏视频
 */
public class FullScreenVideoAdWrapper implements KsFullScreenVideoAd {
    /**
     * May be null; getters then return 0, null or false, and calls do nothing.
     */
    private KsFullScreenVideoAd ad;
    private String posId;

    public FullScreenVideoAdWrapper(KsFullScreenVideoAd ad, String posId) {
        this.ad = ad;
        this.posId = posId;
    }
    @Override
    public int getECPM() {
        // 0 doubles as the value for a missing ad, so it cannot be told apart from a real zero
        // price.
        return ad != null ? ad.getECPM() : 0;
    }

    @Override
    public int getInteractionType() {
        return ad != null ? ad.getInteractionType() : 0;
    }

    @Override
    public int getMaterialType() {
        return ad != null ? ad.getMaterialType() : 0;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return ad != null ? ad.getMediaExtraInfo() : null;
    }

    @Override
    public boolean isAdEnable() {
        return ad != null && ad.isAdEnable();
    }

    @Override
    public void reportAdExposureFailed(int i, AdExposureFailedReason adExposureFailedReason) {
        if (ad != null) {
            ad.reportAdExposureFailed(i, adExposureFailedReason);
        }
    }

    @Override
    public void setBidEcpm(int i) {
        if (ad != null) {
            ad.setBidEcpm(i);
        }
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        if (ad != null) {
            // Every listener passed in is wrapped with posId, including null, so interaction
            // reports stay tied to this slot. Setting it again replaces the earlier wrapper.
            ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoAdInteractionWrapper(fullScreenVideoAdInteractionListener, posId));
        }
    }

    @Override
    public void setBidEcpm(long price, long secondPrice) {
        if (ad != null) {
            // Both bid overloads are forwarded unchanged, with no report.
            ad.setBidEcpm(price, secondPrice);
        }
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig ksVideoPlayConfig) {
        if (ad != null) {
            ad.showFullScreenVideoAd(activity, ksVideoPlayConfig);
        }
    }
}
