// Stand-in for the Kuaishou ad SDK class KsRewardVideoAd (members from its callers).
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    default void setRewardAdInteractionListener(RewardAdInteractionListener p0) {}
    default void showRewardVideoAd(android.app.Activity p0, com.kwad.sdk.api.KsVideoPlayConfig p1) {}

    interface RewardAdInteractionListener {
        default void onVideoPlayStart() {}
        default void onRewardVerify() {}
        default void onPageDismiss() {}
    }
}
