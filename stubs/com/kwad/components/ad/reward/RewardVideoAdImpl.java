// Stand-in for the Kuaishou ad SDK class RewardVideoAdImpl (members from its callers).
package com.kwad.components.ad.reward;

import com.kwad.sdk.api.KsRewardVideoAd;

public class RewardVideoAdImpl implements KsRewardVideoAd {
    private com.kwad.sdk.core.response.model.AdResultData adResultData;
    private RewardAdInteractionListener listener;

    public RewardVideoAdImpl() {
    }
    public RewardVideoAdImpl(com.kwad.sdk.core.response.model.AdResultData p0) {
        adResultData = p0;
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() {
        if (adResultData == null || adResultData.getProceedTemplateList() == null || adResultData.getProceedTemplateList().isEmpty()) {
            return null;
        }
        return adResultData.getProceedTemplateList().get(0);
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener p0) {
        listener = p0;
    }

    // Plays through at once: shown, rewarded, then closed.
    @Override
    public void showRewardVideoAd(android.app.Activity p0, com.kwad.sdk.api.KsVideoPlayConfig p1) {
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onRewardVerify();
            listener.onPageDismiss();
        }
    }
}
