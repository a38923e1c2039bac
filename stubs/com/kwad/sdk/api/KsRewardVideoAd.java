// Stand-in for the Kuaishou ad SDK class KsRewardVideoAd (members from its callers).
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    default void setRewardAdInteractionListener(RewardAdInteractionListener listener) {}
    default void showRewardVideoAd(android.app.Activity activity, com.kwad.sdk.api.KsVideoPlayConfig videoPlayConfig) {}

    interface RewardAdInteractionListener {
        default void onVideoPlayStart() {}
        default void onRewardVerify() {}
        default void onPageDismiss() {}
    }
}
