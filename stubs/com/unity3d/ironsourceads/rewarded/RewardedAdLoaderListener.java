// Stand-in for the mediation SDK's bidding API rewarded load listener.
package com.unity3d.ironsourceads.rewarded;

import com.valnezo.mediationsdk.logger.IronSourceError;

public interface RewardedAdLoaderListener {
    void onRewardedAdLoaded(RewardedAd rewardedAd);

    void onRewardedAdLoadFailed(IronSourceError error);
}
