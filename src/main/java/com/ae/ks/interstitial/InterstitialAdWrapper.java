package com.ae.ks.interstitial;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

/**
 * 三方广告：插屏广告包装类
 */
public class InterstitialAdWrapper implements KsInterstitialAd {
    /**
     * May be null; getters then fall back to 0, null or false, and actions do nothing.
     */
    private KsInterstitialAd ad;
    private String posId;

    public InterstitialAdWrapper(KsInterstitialAd ad, String posId) {
        this.ad = ad;
        this.posId = posId;
    }

    @Override
    public int getECPM() {
        // A missing ad also yields 0, the same as an ad with a zero price.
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
    public boolean isVideo() {
        // False covers both a missing ad and a non-video ad.
        return ad != null && ad.isVideo();
    }

    @Override
    public void reportAdExposureFailed(int i, AdExposureFailedReason adExposureFailedReason) {
        if (ad != null) {
            ad.reportAdExposureFailed(i, adExposureFailedReason);
        }
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener adInteractionListener) {
        if (ad != null) {
            // A new wrapper with posId is built on each call, even for a null listener, so reports
            // carry this ad's slot.
            ad.setAdInteractionListener(new InterstitialAdInteractionWrapper(adInteractionListener, posId));
        }
    }

    @Override
    public void setBidEcpm(int i) {
        if (ad != null) {
            ad.setBidEcpm(i);
        }
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig ksVideoPlayConfig) {
        if (ad != null) {
            // Showing is forwarded with no report here. Exposure is counted through the
            // interaction wrapper set above.
            ad.showInterstitialAd(activity, ksVideoPlayConfig);
        }
    }

    @Override
    public void setBidEcpm(long price, long secondPrice) {
        if (ad != null) {
            ad.setBidEcpm(price, secondPrice);
        }
    }
}
