// Stand-in for the Kuaishou ad SDK class InterstitialAdImpl (members from its callers).
package com.kwad.components.ad.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;

public class InterstitialAdImpl implements KsInterstitialAd {
    private AdInteractionListener listener;
    private com.kwad.sdk.core.response.model.AdInfo adInfo;

    public InterstitialAdImpl() {
    }
    public InterstitialAdImpl(com.kwad.sdk.internal.api.SceneImpl scene, com.kwad.sdk.core.response.model.AdResultData resultData) {
        adInfo = com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdInfo(resultData.getAdTemplateList().get(0));
    }

    // The served ad's values, read by the SDK's own AdInfoUtils.
    @Override
    public int getECPM() {
        return com.kwad.sdk.core.response.adinfo.AdInfoUtils.getEcpm(adInfo);
    }

    @Override
    public int getInteractionType() {
        return com.kwad.sdk.core.response.adinfo.AdInfoUtils.getInteractionType(adInfo);
    }

    @Override
    public int getMaterialType() {
        return com.kwad.sdk.core.response.adinfo.AdInfoUtils.getMaterialType(adInfo);
    }

    @Override
    public boolean isVideo() {
        return com.kwad.sdk.core.response.adinfo.AdInfoUtils.isVideoMaterial(adInfo);
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    // Shown, then closed at once.
    @Override
    public void showInterstitialAd(android.app.Activity activity, com.kwad.sdk.api.KsVideoPlayConfig videoPlayConfig) {
        if (listener != null) {
            listener.onAdShow();
            listener.onAdClosed();
        }
    }
}
