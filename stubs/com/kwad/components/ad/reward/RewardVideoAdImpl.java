// Stand-in for the Kuaishou ad SDK class RewardVideoAdImpl (members from its callers).
package com.kwad.components.ad.reward;

import com.kwad.sdk.api.KsRewardVideoAd;

public class RewardVideoAdImpl implements KsRewardVideoAd {
    private com.kwad.sdk.core.response.model.AdResultData adResultData;
    private RewardAdInteractionListener listener;

    public RewardVideoAdImpl() {
    }
    public RewardVideoAdImpl(com.kwad.sdk.core.response.model.AdResultData resultData) {
        adResultData = resultData;
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() {
        if (adResultData == null || adResultData.getProceedTemplateList() == null || adResultData.getProceedTemplateList().isEmpty()) {
            return null;
        }
        return adResultData.getProceedTemplateList().get(0);
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    // Plays through at once: shown, rewarded, then closed.
    @Override
    public void showRewardVideoAd(android.app.Activity activity, com.kwad.sdk.api.KsVideoPlayConfig videoPlayConfig) {
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onRewardVerify();
            listener.onPageDismiss();
        }
    }
}
